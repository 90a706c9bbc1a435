package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Recounts the days of the talon dialog when its begin date field loses focus.
 */
class BeginDateFocusListener extends FocusAdapter {
    final BlankEditDialog owner;

    BeginDateFocusListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * Every focus loss is forwarded, temporary ones included; focusGained keeps the empty default.
     */
    @Override
    public void focusLost(FocusEvent e) {
        owner.onBeginDateFocusLost(e);
    }
}
