package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the panel's delete handler.
 */
class CloseActionListener implements ActionListener {
    final SickListJournalPanel owner;

    CloseActionListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleDelete(e);
    }
}
