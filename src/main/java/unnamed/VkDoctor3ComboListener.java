package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's period 3 chairman handler and does no work of its own.
 */
class VkDoctor3ComboListener implements ItemListener {
    final DisabilityPanel panel;

    VkDoctor3ComboListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // A combo change fires a DESELECTED and a SELECTED event; both are passed on.
        panel.onVkDoctor3Chosen(event);
    }
}
