/*
 * Forwards the edit button's action event to CaseJournalPanel.onEditClick, which edits the
 * selected case.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaseEditListener implements ActionListener {

    final CaseJournalPanel owner;

    CaseEditListener(CaseJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onEditClick(evt);
    }
}
