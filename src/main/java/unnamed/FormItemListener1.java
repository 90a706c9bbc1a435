package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's first item handler and does no work of its own.
 */
class FormItemListener1 implements ItemListener {
    final DisabilityPanel panel;

    FormItemListener1(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onFormItem1(event);
    }
}
