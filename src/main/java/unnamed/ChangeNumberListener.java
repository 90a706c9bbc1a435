/*
 * Keeps the journal panel given at construction and passes each action event to its
 * handleChangeNumber. It holds no state beyond that final reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to the panel's change-number handler.
 */
class ChangeNumberListener implements ActionListener {
    final SickListJournalPanel panel;

    ChangeNumberListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleChangeNumber(actionEvent);
    }
}
