/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onHalfYear1Selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodFirstHalfListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodFirstHalfListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onHalfYear1Selected(evt);
    }
}
