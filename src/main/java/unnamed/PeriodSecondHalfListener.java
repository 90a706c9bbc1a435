/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onHalfYear2Selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodSecondHalfListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodSecondHalfListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onHalfYear2Selected(evt);
    }
}
