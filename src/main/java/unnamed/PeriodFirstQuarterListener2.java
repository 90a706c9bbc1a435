package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relays state changes of a radio button to the owner's first-quarter handler.
 */
class PeriodFirstQuarterListener2 implements ChangeListener {

    final PeriodPickerPanel owner;

    PeriodFirstQuarterListener2(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent e) {
      owner.onFirstQuarterSelected(e);
    }
}
