package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's workplace handler and does no work of its own.
 */
class SheetWorkPlaceComboListener implements ItemListener {
    final DisabilityPanel panel;

    SheetWorkPlaceComboListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * On a JComboBox each new pick sends a DESELECTED and then a SELECTED event, and both reach
     * the handler.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onWorkPlaceChosen(event);
    }
}
