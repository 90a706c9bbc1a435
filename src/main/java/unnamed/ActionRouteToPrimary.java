package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to the panel's open handler; the class name does not reflect that it opens a
 * record.
 */
class ActionRouteToPrimary implements ActionListener {
    final SickListJournalPanel panel;

    ActionRouteToPrimary(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleOpen(actionEvent);
    }
}
