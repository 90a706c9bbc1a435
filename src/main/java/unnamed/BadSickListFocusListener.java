/*
 * Relays each focus-lost event unchanged to the edit dialog's onFocusLost handler; other focus
 * events do nothing.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BadSickListFocusListener extends FocusAdapter {
    final BadSickListEditDialog dialog;

    BadSickListFocusListener(BadSickListEditDialog editDialog) {
        dialog = editDialog;
    }

    @Override
    public void focusLost(FocusEvent event) {
        dialog.onFocusLost(event);
    }
}
