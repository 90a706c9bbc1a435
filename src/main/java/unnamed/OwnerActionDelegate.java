package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the OK button's clicks to EditDataDialog.onOk.
 */
class OwnerActionDelegate implements ActionListener {

    final EditDataDialog dialog;

    OwnerActionDelegate(EditDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOk(evt);
    }
}
