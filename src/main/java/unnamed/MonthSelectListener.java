/*
 * Forwards each ChangeEvent of the month radio to PeriodPanel.onMonthSelected, which enables the
 * month combo and fills in that month's range.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MonthSelectListener implements ChangeListener {

    final PeriodPanel owner;

    MonthSelectListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent) {
      owner.onMonthSelected(changeevent);
    }
}
