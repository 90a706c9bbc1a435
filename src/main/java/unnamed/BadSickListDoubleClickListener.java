/*
 * Calls BadSickListJournalPanel.editSelected on a double click in the journal table; other click
 * counts, including a third rapid click, are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BadSickListDoubleClickListener extends MouseAdapter {

    final BadSickListJournalPanel owner;

    BadSickListDoubleClickListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        int clickCount = evt.getClickCount();
        if (clickCount == 2) {
            owner.editSelected();
        }
    }
}
