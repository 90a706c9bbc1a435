/*
 * Passes each action event unchanged to the journal panel's handleDeleteTalon, so the delete logic
 * stays inside the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteTalonListener implements ActionListener {
    final SickListJournalPanel owner;

    DeleteTalonListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleDeleteTalon(e);
    }
}
