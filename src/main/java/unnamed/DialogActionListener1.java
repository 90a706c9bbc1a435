package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the button's action event to the dialog's save handler; the listener itself holds no
 * state.
 */
class DialogActionListener1 implements ActionListener {
    final SickListEditDialog dialog;

    DialogActionListener1(SickListEditDialog thisObject) {
        dialog = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onSaveClicked(event);
    }
}
