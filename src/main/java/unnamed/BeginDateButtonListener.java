package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the calendar for the talon dialog's begin date.
 */
class BeginDateButtonListener implements ActionListener {
    final BlankEditDialog owner;

    BeginDateButtonListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * The event is passed on unchanged; the listener keeps only its dialog.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onBeginDateCalendar(e);
    }
}
