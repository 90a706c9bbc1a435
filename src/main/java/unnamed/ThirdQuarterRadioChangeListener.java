package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relays state changes to the owner's third-quarter handler, passing the owner explicitly.
 */
class ThirdQuarterRadioChangeListener implements ChangeListener {

  final PeriodPickerPanel owner;

  ThirdQuarterRadioChangeListener(PeriodPickerPanel owner) {
    this.owner = owner;
  }


  /**
   * If added to a radio button, this also fires on rollover and press, not only on selection.
   */
  public void stateChanged(ChangeEvent e) {
    PeriodPickerPanel.forwardThirdQuarterSelected(owner, e);
  }
}
