/*
 * Forwards every action event, unchanged, to the journal panel's handleMonthChanged. The panel is
 * set once, when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MonthChangedListener implements ActionListener {
    final SickListJournalPanel panel;

    MonthChangedListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleMonthChanged(actionEvent);
    }
}
