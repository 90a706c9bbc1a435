package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK clicks and Enter in the password field to PasswordDialog.onOk.
 */
class PasswordOkListener implements ActionListener {

    final PasswordDialog dialog;

    PasswordOkListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called on the event dispatch thread, for both the button and the field.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOk(evt);
    }
}
