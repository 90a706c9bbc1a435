/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onQuarter3Selected handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodThirdQuarterListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodThirdQuarterListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onQuarter3Selected(evt);
    }
}
