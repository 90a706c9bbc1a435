/*
 * Forwards each click it receives to the dialog's onExit, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitClickListener implements ActionListener {

    final ConvertDialog dialog;

    ExitClickListener(ConvertDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onExit(evt);
    }
}
