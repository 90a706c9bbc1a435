package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards the keys typed in the talon dialog's name field.
 */
class BlankNameKeyListener extends KeyAdapter {
    final BlankEditDialog owner;

    BlankNameKeyListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * Only keyTyped is forwarded; key presses and releases keep KeyAdapter's empty defaults.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        owner.onNameKeyTyped(e);
    }
}
