/*
 * Calls SickListJournalPanel.openSelected on a double click; clicks with any other count,
 * including a third rapid click, are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SickListDoubleClickListener extends MouseAdapter {
    final SickListJournalPanel owner;

    SickListDoubleClickListener(SickListJournalPanel owner) {
        super();
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            owner.openSelected();
        }
    }
}
