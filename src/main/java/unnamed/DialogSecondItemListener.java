package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from a benefit-type control to DisabilityPanel.
 */
class DialogSecondItemListener implements ItemListener {
    final DisabilityPanel owner;

    DialogSecondItemListener(DisabilityPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onBenefitTypeChanged(evt);
    }
}
