/*
 * Relays each action event unchanged to the edit dialog's onSaveClicked handler, keeping only the
 * dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BadSickListSaveButtonListener implements ActionListener {
    final BadSickListEditDialog dialog;

    BadSickListSaveButtonListener(BadSickListEditDialog editDialog) {
        dialog = editDialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onSaveClicked(event);
    }
}
