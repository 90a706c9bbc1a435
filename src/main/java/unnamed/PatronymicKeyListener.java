/*
 * On each keyTyped event, hands the event to the edit dialog's onPatronymicKeyTyped. Pressed and
 * released keys reach KeyAdapter's empty methods.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PatronymicKeyListener extends KeyAdapter {
    final DoctorEditDialog owner;

    PatronymicKeyListener(DoctorEditDialog doctorEditDialog) {
        this.owner = doctorEditDialog;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyTyped(KeyEvent keyEvent) {
        this.owner.onPatronymicKeyTyped(keyEvent);
    }
}
