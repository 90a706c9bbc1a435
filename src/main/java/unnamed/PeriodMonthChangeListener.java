package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relays state changes of the month radio to the owner's month handler.
 */
class PeriodMonthChangeListener implements ChangeListener {

    final PeriodPickerPanel owner;

    PeriodMonthChangeListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent e) {
      owner.forwardMonthSelected(owner, e);
    }
}
