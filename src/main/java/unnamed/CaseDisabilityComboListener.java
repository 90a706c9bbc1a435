/*
 * Item listener that hands each item event, unchanged, to onIncompetenceCauseChanged of the
 * DisabilityPanel given at construction.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CaseDisabilityComboListener implements ItemListener {
    final DisabilityPanel owner;

    CaseDisabilityComboListener(DisabilityPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onIncompetenceCauseChanged(evt);
    }
}
