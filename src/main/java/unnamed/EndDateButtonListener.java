package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the calendar for the talon dialog's end date.
 */
class EndDateButtonListener implements ActionListener {
    final BlankEditDialog owner;

    EndDateButtonListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unfiltered; the listener holds only its owning dialog.
        owner.onEndDateCalendar(e);
    }
}
