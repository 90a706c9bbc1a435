/*
 * Relays the admin radio button's action events to LoginDialog.onAdminSelected, passing each event
 * through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminRadioListener implements ActionListener {

    final LoginDialog dialog;

    AdminRadioListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onAdminSelected(e);
    }

}
