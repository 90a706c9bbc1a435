package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's seventh item handler and does no work of its own.
 */
class FormItemListener7 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener7(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem7(event);
    }
}
