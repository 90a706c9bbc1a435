/*
 * Passes each ChangeEvent unchanged to the owning PeriodPickerPanel's onSecondQuarterSelected
 * method, and keeps no state besides that owner.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SecondQuarterRadioChangeListener implements ChangeListener {

  final PeriodPickerPanel owner;

  SecondQuarterRadioChangeListener(PeriodPickerPanel owner) {
    this.owner = owner;
  }


  public void stateChanged(ChangeEvent e) {
    owner.onSecondQuarterSelected(e);
  }
}
