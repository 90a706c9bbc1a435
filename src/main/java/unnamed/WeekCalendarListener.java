package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays the calendar button's actions to the owning panel's handler for the week's first day.
 */
class WeekCalendarListener implements ActionListener {

    final PeriodPickerPanel owner;

    WeekCalendarListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void actionPerformed(ActionEvent evt) {
      // Goes through the static forwarder with the owner passed in, not an instance call.
      PeriodPickerPanel.forwardCalendarClicked(owner, evt);
    }
}
