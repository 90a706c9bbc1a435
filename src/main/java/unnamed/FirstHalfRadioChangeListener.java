package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relays state changes of the first half-year radio to the owner's first-half handler.
 */
class FirstHalfRadioChangeListener implements ChangeListener {

  final PeriodPickerPanel owner;

  FirstHalfRadioChangeListener(PeriodPickerPanel owner) {
    this.owner = owner;
  }


  public void stateChanged(ChangeEvent e) {
    // ChangeEvents also fire on arming, pressing and rollover, not only on selection, and the
    // owner gets them all.
    owner.onFirstHalfSelected(e);
  }
}
