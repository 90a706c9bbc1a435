package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the button's action event to the dialog's cancel handler; the listener itself holds no
 * state.
 */
class DialogActionListener2 implements ActionListener {
    final SickListEditDialog dialog;

    DialogActionListener2(SickListEditDialog thisObject) {
        dialog = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onCancelClicked(event);
    }
}
