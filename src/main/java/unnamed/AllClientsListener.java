/*
 * Relays the all-clients checkbox's action events to LoginDialog.onAllClientsToggled, which
 * enables or disables the client combo box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AllClientsListener implements ActionListener {

    final LoginDialog dialog;

    AllClientsListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onAllClientsToggled(e);
    }

}
