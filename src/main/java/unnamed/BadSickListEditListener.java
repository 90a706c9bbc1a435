/*
 * Forwards the edit button's action event to BadSickListJournalPanel.onEditClick, which edits the
 * selected row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BadSickListEditListener implements ActionListener {

    final BadSickListJournalPanel owner;

    BadSickListEditListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onEditClick(evt);
    }
}
