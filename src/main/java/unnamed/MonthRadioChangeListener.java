package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Relays state changes of the month radio to the owner's month handler.
 */
class MonthRadioChangeListener implements ChangeListener {

    final PeriodPickerPanel owner;

    MonthRadioChangeListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    /**
     * If added to a radio button, this also fires on rollover and press, not only on selection.
     */
    public void stateChanged(ChangeEvent e) {
      PeriodPickerPanel.forwardMonthSelected(owner, e);
    }
}
