/*
 * On each keyTyped event, hands the event to the edit dialog's onSurnameKeyTyped. Other key events
 * use KeyAdapter's empty methods.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SurnameKeyListener extends KeyAdapter {
    final DoctorEditDialog owner;

    SurnameKeyListener(DoctorEditDialog doctorEditDialog) {
        this.owner = doctorEditDialog;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyTyped(KeyEvent keyEvent) {
        this.owner.onSurnameKeyTyped(keyEvent);
    }
}
