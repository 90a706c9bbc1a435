package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards only focus loss to the edit dialog; focus gained is left to the adapter's empty
 * default.
 */
class DialogFocusListener extends FocusAdapter {
    final SickListEditDialog dialog;

    DialogFocusListener(SickListEditDialog thisObject) {
        dialog = thisObject;
    }

    @Override
    public void focusLost(FocusEvent event) {
        dialog.onFocusLost(event);
    }
}
