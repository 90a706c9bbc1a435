package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's eighth item handler and does no work of its own.
 */
class FormItemListener8 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener8(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem8(event);
    }
}
