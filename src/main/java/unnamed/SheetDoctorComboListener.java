package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's doctor handler and does no work of its own.
 */
class SheetDoctorComboListener implements ItemListener {
    final DisabilityPanel panel;

    SheetDoctorComboListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * On a JComboBox each new pick sends a DESELECTED and then a SELECTED event, and both reach
     * the handler.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onDoctorChosen(event);
    }
}
