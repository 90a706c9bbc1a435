package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the ICD picker of the talon dialog when the diagnosis button is pressed.
 */
class DiagnosisButtonListener implements ActionListener {
    /**
     * Every press of the diagnosis button goes to this one dialog.
     */
    final BlankEditDialog owner;

    DiagnosisButtonListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on as received, so the owner can read its source.
        owner.onDiagnosisAction(e);
    }
}
