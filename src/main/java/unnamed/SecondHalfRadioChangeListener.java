/*
 * Passes each ChangeEvent unchanged to the owning PeriodPickerPanel's onSecondHalfSelected method,
 * and keeps no state besides that owner.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SecondHalfRadioChangeListener implements ChangeListener {

    final PeriodPickerPanel owner;

    SecondHalfRadioChangeListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent e) {
      owner.onSecondHalfSelected(e);
    }
}
