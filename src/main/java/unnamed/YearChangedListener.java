/*
 * Forwards every action event, unchanged, to the journal panel's handleYearChanged. The panel
 * reference is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YearChangedListener implements ActionListener {
    final SickListJournalPanel panel;

    YearChangedListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleYearChanged(actionEvent);
    }
}
