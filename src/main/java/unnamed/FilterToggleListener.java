package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's handleFilterToggle.
 */
class FilterToggleListener implements ActionListener {
    final SickListJournalPanel owner;

    FilterToggleListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // Every action from any registered source goes to handleFilterToggle unfiltered.
        owner.handleFilterToggle(e);
    }
}
