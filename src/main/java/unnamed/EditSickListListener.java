package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the edit button's action to the panel's open handler.
 */
class EditSickListListener implements ActionListener {
    final SickListJournalPanel panel;

    EditSickListListener(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        // Every action goes to handleOpen unfiltered, whichever registered component fired it.
        this.panel.handleOpen(actionEvent);
    }
}
