package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's fourth item handler and does no work of its own.
 */
class FormItemListener4 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener4(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem4(event);
    }
}
