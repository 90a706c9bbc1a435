package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's handleFilterSettings.
 */
class FilterSettingsListener implements ActionListener {
    final SickListJournalPanel owner;

    FilterSettingsListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // Every action from any registered source goes to handleFilterSettings unfiltered.
        owner.handleFilterSettings(e);
    }
}
