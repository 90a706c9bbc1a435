/*
 * Forwards every action event, unchanged, to the journal panel's handlePrevMonth. The panel
 * reference is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrevMonthListener implements ActionListener {
    final SickListJournalPanel panel;

    PrevMonthListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handlePrevMonth(actionEvent);
    }
}
