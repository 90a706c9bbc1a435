package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards the keys typed in the talon dialog's days field.
 */
class DaysKeyListener extends KeyAdapter {
    final BlankEditDialog owner;

    DaysKeyListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * Only typed keys are forwarded; presses and releases are ignored.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        owner.onDaysKey(e);
    }
}
