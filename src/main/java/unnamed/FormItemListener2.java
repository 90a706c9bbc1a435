package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's second item handler and does no work of its own.
 */
class FormItemListener2 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener2(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem2(event);
    }
}
