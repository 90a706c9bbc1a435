/*
 * Forwards every ChangeEvent of the first-quarter radio to PeriodPanel.onFirstQuarterSelected,
 * which sets January through March only while that radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodFirstQuarterSelectListener implements ChangeListener {

    final PeriodPanel owner;

    PeriodFirstQuarterSelectListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent) {
      owner.onFirstQuarterSelected(changeevent);
    }
}
