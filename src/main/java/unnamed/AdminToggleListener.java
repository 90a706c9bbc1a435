/*
 * Relays action events from LoginDialog's login button to toggleAdmin, which logs the
 * administrator in or out.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminToggleListener implements ActionListener {

    final LoginDialog dialog;

    AdminToggleListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.toggleAdmin(e);
    }

}
