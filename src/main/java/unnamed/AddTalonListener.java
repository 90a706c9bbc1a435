/*
 * Passes each action event unchanged to the journal panel's handleAddTalon, so the add logic stays
 * inside the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's handleAddTalon.
 */
class AddTalonListener implements ActionListener {
    final SickListJournalPanel owner;

    AddTalonListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.handleAddTalon(e);
    }
}
