package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays button actions to the owning panel, passing the panel itself as the first argument.
 */
class ActionForwarder2 implements ActionListener {

    final PeriodPickerPanel owner;

    ActionForwarder2(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void actionPerformed(ActionEvent arg0) {
      owner.forwardCalendarClicked(owner, arg0);
    }
}
