package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's handleFilterSettings.
 */
class ActionForwarderB implements ActionListener {
    final SickListJournalPanel owner;

    ActionForwarderB(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleFilterSettings(e);
    }
}
