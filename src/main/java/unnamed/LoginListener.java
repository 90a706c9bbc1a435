package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's action to LoginDialog.onLogin.
 */
class LoginListener implements ActionListener {

    final LoginDialog dialog;

    LoginListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onLogin(e);
    }

}
