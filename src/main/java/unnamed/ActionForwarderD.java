package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's handleDeleteTalon.
 */
class ActionForwarderD implements ActionListener {
    final SickListJournalPanel owner;

    ActionForwarderD(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleDeleteTalon(e);
    }
}
