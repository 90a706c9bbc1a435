package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards the keys typed in the talon dialog's patronymic field.
 */
class BlankPatronymicKeyListener extends KeyAdapter {
    final BlankEditDialog owner;

    BlankPatronymicKeyListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * Only typed keys reach the dialog; key presses and releases are not forwarded.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        owner.onPatronymicKeyTyped(e);
    }
}
