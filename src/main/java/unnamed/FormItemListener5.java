package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's fifth item handler and does no work of its own.
 */
class FormItemListener5 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener5(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem5(event);
    }
}
