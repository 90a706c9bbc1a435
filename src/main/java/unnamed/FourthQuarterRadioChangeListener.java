/*
 * Hands each ChangeEvent, together with the owning PeriodPickerPanel, to the static
 * PeriodPickerPanel.forwardFourthQuarterSelected method, and holds no other state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FourthQuarterRadioChangeListener implements ChangeListener {

  final PeriodPickerPanel owner;

  FourthQuarterRadioChangeListener(PeriodPickerPanel owner) {
    this.owner = owner;
  }


  public void stateChanged(ChangeEvent e) {
    PeriodPickerPanel.forwardFourthQuarterSelected(owner, e);
  }
}
