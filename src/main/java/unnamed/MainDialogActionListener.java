package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ReportForm.onActionPerformed.
 */
class MainDialogActionListener implements ActionListener {

    final ReportForm dialog;

    MainDialogActionListener(ReportForm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onActionPerformed(e);
    }

}
