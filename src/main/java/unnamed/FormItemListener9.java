package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's ninth item handler and does no work of its own.
 */
class FormItemListener9 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener9(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem9(event);
    }
}
