/*
 * Relays each button action event unchanged to the edit dialog's onCancelClicked handler, keeping
 * only the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BadSickListCancelButtonListener implements ActionListener {
    final BadSickListEditDialog dialog;

    BadSickListCancelButtonListener(BadSickListEditDialog editDialog) {
        dialog = editDialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onCancelClicked(event);
    }
}
