package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's sixth item handler and does no work of its own.
 */
class FormItemListener6 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener6(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem6(event);
    }
}
