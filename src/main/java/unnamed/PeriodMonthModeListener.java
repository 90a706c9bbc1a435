/*
 * ChangeListener that forwards every change event, with no check of its own, to the owning
 * IntervalPanel's onMonthRadioSelected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodMonthModeListener implements ChangeListener {

    final IntervalPanel owner;

    PeriodMonthModeListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onMonthRadioSelected(evt);
    }
}
