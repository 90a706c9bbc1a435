/*
 * Forwards every ChangeEvent of the second-quarter radio to PeriodPanel.onSecondQuarterSelected,
 * which sets April through June only while that radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodSecondQuarterSelectListener implements ChangeListener {

    final PeriodPanel owner;

    PeriodSecondQuarterSelectListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent) {
      owner.onSecondQuarterSelected(changeevent);
    }
}
