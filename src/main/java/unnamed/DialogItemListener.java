package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events from an incompetence-cause control to DisabilityPanel.
 */
class DialogItemListener implements ItemListener {
    final DisabilityPanel owner;

    DialogItemListener(DisabilityPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onIncompetenceCauseChanged(evt);
    }
}
