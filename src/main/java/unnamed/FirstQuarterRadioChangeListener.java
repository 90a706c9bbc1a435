/*
 * Passes each ChangeEvent it receives, unchanged, to the owning PeriodPickerPanel's
 * onFirstQuarterSelected method, and keeps no state besides that owner.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FirstQuarterRadioChangeListener implements ChangeListener {

    final PeriodPickerPanel owner;

    FirstQuarterRadioChangeListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent e) {
      owner.onFirstQuarterSelected(e);
    }
}
