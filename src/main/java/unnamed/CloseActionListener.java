package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the panel through its static access$300 bridge.
 */
class CloseActionListener implements ActionListener {
    final SickListJournalPanel owner;

    CloseActionListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        SickListJournalPanel.access$300(owner, e);
    }
}
