/*
 * Forwards every action event, unchanged, to the journal panel's handleClosedFilterChanged. The
 * panel reference is set once in the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClosedFilterListener implements ActionListener {
    final SickListJournalPanel panel;

    ClosedFilterListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleClosedFilterChanged(actionEvent);
    }
}
