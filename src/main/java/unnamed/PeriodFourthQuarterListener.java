/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onQuarter4Selected handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodFourthQuarterListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodFourthQuarterListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onQuarter4Selected(evt);
    }
}
