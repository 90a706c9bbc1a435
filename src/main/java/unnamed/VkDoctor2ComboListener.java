package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's period 2 chairman handler and does no work of its own.
 */
class VkDoctor2ComboListener implements ItemListener {
    final DisabilityPanel panel;

    VkDoctor2ComboListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // A combo change fires a DESELECTED and a SELECTED event; both are passed on.
        panel.onVkDoctor2Chosen(event);
    }
}
