package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's handleNewSickList.
 */
class ActionForwarderE implements ActionListener {
    final SickListJournalPanel owner;

    ActionForwarderE(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleNewSickList(e);
    }
}
