package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's period 3 VK box handler and does no work of its own.
 */
class Vk3CheckBoxListener implements ChangeListener {
    final DisabilityPanel panel;

    /**
     * Holds the panel so each change reaches that panel's period 3 handler.
     */
    Vk3CheckBoxListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // Every change event is passed on unfiltered; the handler decides what counts.
        panel.onVk3Toggled(event);
    }
}
