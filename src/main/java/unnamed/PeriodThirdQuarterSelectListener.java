/*
 * Forwards every ChangeEvent of the third-quarter radio to PeriodPanel.onThirdQuarterSelected,
 * which sets July through September only while that radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PeriodThirdQuarterSelectListener implements ChangeListener {

    final PeriodPanel owner;

    PeriodThirdQuarterSelectListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent) {
      owner.onThirdQuarterSelected(changeevent);
    }
}
