package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's third item handler and does no work of its own.
 */
class FormItemListener3 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener3(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem3(event);
    }
}
