/*
 * Calls the owner panel's editSelected on a double click; a single click or a triple click does
 * nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CaseDoubleClickListener extends MouseAdapter {

    CaseDoubleClickListener(CaseJournalPanel caseJournalPanel) {
        owner = caseJournalPanel;
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent) {
        if (mouseevent.getClickCount() == 2) {
            owner.editSelected();
        }
    }

    final CaseJournalPanel owner;
}
