/*
 * Forwards every action event, unchanged, to the journal panel's handleAllFilterChanged. The panel
 * is set once in the constructor and never replaced.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AllFilterListener implements ActionListener {
    final SickListJournalPanel panel;

    AllFilterListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleAllFilterChanged(actionEvent);
    }
}
