/*
 * Passes each action event unchanged to the dialog given at construction, so all OK handling lives
 * in that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the OK button's clicks to EditDataDialog.onOk.
 */
class EditDataOkButtonListener implements ActionListener {

    /**
     * Set once by the constructor and never reassigned.
     */
    final EditDataDialog dialog;

    EditDataOkButtonListener(EditDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOk(evt);
    }
}
