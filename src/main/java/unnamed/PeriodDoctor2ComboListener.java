package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the panel's period 2 doctor handler and does no work of its own.
 */
class PeriodDoctor2ComboListener implements ItemListener {
    final DisabilityPanel panel;

    PeriodDoctor2ComboListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * On a JComboBox each new pick sends a DESELECTED and then a SELECTED event, and both reach
     * the handler.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        panel.onPeriodDoctor2Chosen(event);
    }
}
