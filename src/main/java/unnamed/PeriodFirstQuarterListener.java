/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onQuarter1Selected handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodFirstQuarterListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodFirstQuarterListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onQuarter1Selected(evt);
    }
}
