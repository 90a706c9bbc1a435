/*
 * Forwards every action event, unchanged, to the journal panel's handleNextMonth. The panel
 * reference is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextMonthListener implements ActionListener {
    final SickListJournalPanel panel;

    NextMonthListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleNextMonth(actionEvent);
    }
}
