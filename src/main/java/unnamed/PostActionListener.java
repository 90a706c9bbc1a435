/*
 * Passes each action event, unchanged, to the edit dialog's onPostAction. The dialog attaches this
 * listener to its post field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PostActionListener implements ActionListener {
    final DoctorEditDialog owner;

    PostActionListener(DoctorEditDialog doctorEditDialog) {
        this.owner = doctorEditDialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.onPostAction(actionEvent);
    }
}
