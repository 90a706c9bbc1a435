package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Copies the doctor chosen in the talon dialog's combo into its text field.
 */
class DoctorItemListener implements ItemListener {
    final BlankEditDialog owner;

    DoctorItemListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Runs on both selection and deselection of a combo item, and the event is passed on
        // unfiltered.
        owner.updateDoctorField(e);
    }
}
