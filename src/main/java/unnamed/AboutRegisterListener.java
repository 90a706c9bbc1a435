/*
 * Forwards a click on the About dialog's register button to the dialog's onRegisterClicked
 * handler, passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutRegisterListener implements ActionListener {
    final AboutDialog dialog;

    AboutRegisterListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onRegisterClicked(event);
    }
}
