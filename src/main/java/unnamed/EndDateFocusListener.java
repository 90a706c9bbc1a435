package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Recounts the days of the talon dialog when its end date field loses focus.
 */
class EndDateFocusListener extends FocusAdapter {
    final BlankEditDialog owner;

    EndDateFocusListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Runs on every focus loss, temporary ones included, so an unchanged date is recounted
        // too.
        owner.onEndDateFocusLost(e);
    }
}
