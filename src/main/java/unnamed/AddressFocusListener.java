package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards the address field's focus loss to the talon dialog.
 */
class AddressFocusListener extends FocusAdapter {
    final BlankEditDialog owner;

    AddressFocusListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * Only focus loss is forwarded; focus gained keeps the adapter's empty default.
     */
    @Override
    public void focusLost(FocusEvent e) {
        owner.onAddressFocus(e);
    }
}
