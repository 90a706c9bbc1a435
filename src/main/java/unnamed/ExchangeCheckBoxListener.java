package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from the employment-service box to DisabilityPanel.
 */
class ExchangeCheckBoxListener implements ItemListener {
    final DisabilityPanel owner;

    ExchangeCheckBoxListener(DisabilityPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        // Runs on both checking and unchecking; the owner receives the event unfiltered.
        owner.onExchangeChanged(evt);
    }
}
