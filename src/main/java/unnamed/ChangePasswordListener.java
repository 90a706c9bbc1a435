/*
 * Relays the change-password button's action to LoginDialog.openChangePassword, which opens a
 * modal PasswordChangeDialog over the main frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangePasswordListener implements ActionListener {

    final LoginDialog dialog;

    ChangePasswordListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.openChangePassword(e);
    }

}
