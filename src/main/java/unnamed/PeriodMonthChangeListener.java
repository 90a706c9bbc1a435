package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Despite its name, this listener calls the owner's year-selected handler, not a month one.
 */
class PeriodMonthChangeListener implements ChangeListener {

    final PeriodPickerPanel owner;

    PeriodMonthChangeListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent e) {
      owner.forwardYearSelected(owner, e);
    }
}
