package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the panel's delete handler.
 */
class DeleteSickListListener implements ActionListener {
    final SickListJournalPanel owner;

    DeleteSickListListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    /**
     * No confirmation happens here; every action goes straight to handleDelete.
     */
    public void actionPerformed(ActionEvent e) {
        owner.handleDelete(e);
    }
}
