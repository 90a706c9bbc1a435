/*
 * Relays each cancel click on the talon dialog to BlankEditDialog.onCancelClicked; the listener
 * holds no state beyond the owner passed to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the talon dialog's cancel button clicks.
 */
class CancelButtonListener implements ActionListener {
    final BlankEditDialog owner;

    CancelButtonListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onCancelClicked(e);
    }
}
