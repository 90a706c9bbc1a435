/*
 * Relays each OK click on the talon dialog to BlankEditDialog.onOkClicked; the listener keeps only
 * the owner reference it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the talon dialog's OK button clicks.
 */
class BlankOkButtonListener implements ActionListener {
    final BlankEditDialog owner;

    BlankOkButtonListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onOkClicked(e);
    }
}
