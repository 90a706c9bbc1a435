/*
 * Adapts a MainFrame to ActionListener, so any component firing action events can trigger the
 * frame's authorization handler without an inner class.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.onAuthorization.
 */
class AuthorizationItemListener implements ActionListener {

    final MainFrame form;

    AuthorizationItemListener(MainFrame form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onAuthorization(e);
    }

}
