/*
 * Lets LoginDialog keep onOk package-private while still reacting to its button: the listener
 * holds the dialog and calls it once per event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Done button's action to LoginDialog.onOk.
 */
class LoginOkListener implements ActionListener {

    final LoginDialog dialog;

    LoginOkListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onOk(e);
    }

}
