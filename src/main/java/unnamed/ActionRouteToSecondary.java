package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to the panel's delete handler; the class name does not reflect that it deletes
 * a record.
 */
class ActionRouteToSecondary implements ActionListener {
    final SickListJournalPanel panel;

    ActionRouteToSecondary(SickListJournalPanel sickListJournalPanel) {
        this.panel = sickListJournalPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.handleDelete(actionEvent);
    }
}
