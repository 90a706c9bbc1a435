package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Copies the workplace chosen in the talon dialog's combo into its text field.
 */
class WorkplaceItemListener implements ItemListener {
    final BlankEditDialog owner;

    WorkplaceItemListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // A combo change fires a DESELECTED and a SELECTED event; both are passed on.
        owner.updateWorkplaceField(e);
    }
}
