/*
 * On each keyTyped event, hands the event to the edit dialog's onNameKeyTyped. Other key events
 * fall back to KeyAdapter's empty methods.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NameKeyListener extends KeyAdapter {
    final DoctorEditDialog owner;

    NameKeyListener(DoctorEditDialog doctorEditDialog) {
        this.owner = doctorEditDialog;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyTyped(KeyEvent keyEvent) {
        this.owner.onNameKeyTyped(keyEvent);
    }
}
