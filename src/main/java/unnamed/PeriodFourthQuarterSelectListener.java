/*
 * Forwards every ChangeEvent of the fourth-quarter radio to PeriodPanel.onFourthQuarterSelected,
 * which sets October through December only while that radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodFourthQuarterSelectListener implements ChangeListener {

    final PeriodPanel owner;

    PeriodFourthQuarterSelectListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent) {
      owner.onFourthQuarterSelected(changeevent);
    }
}
