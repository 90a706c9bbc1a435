/*
 * Forwards a click on the About dialog's OK button to the dialog's close handler, which disposes
 * of it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutCloseListener implements ActionListener {
     final AboutDialog dialog;

    AboutCloseListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onCloseClicked(event);
    }
}
