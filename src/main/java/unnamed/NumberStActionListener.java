/*
 * Passes each action event from the identification number field, unchanged, to the edit dialog's
 * onNumberStAction. The dialog reference is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumberStActionListener implements ActionListener {
    final DoctorEditDialog owner;

    NumberStActionListener(DoctorEditDialog doctorEditDialog) {
        this.owner = doctorEditDialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.onNumberStAction(actionEvent);
    }
}
