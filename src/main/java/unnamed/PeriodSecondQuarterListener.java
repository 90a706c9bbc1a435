/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onQuarter2Selected handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodSecondQuarterListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodSecondQuarterListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onQuarter2Selected(evt);
    }
}
