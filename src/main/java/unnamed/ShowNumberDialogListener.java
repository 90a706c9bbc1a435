/*
 * Forwards every action event, unchanged, to the journal panel's handleShowNumberDialog. The panel
 * is stored once, in the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowNumberDialogListener implements ActionListener {
    final SickListJournalPanel panel;

    ShowNumberDialogListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleShowNumberDialog(actionEvent);
    }
}
