/*
 * Forwards the Excel button's action event to BadSickListJournalPanel.onExcelClick, which exports
 * the table model's list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BadSickListExcelListener implements ActionListener {

    final BadSickListJournalPanel owner;

    BadSickListExcelListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onExcelClick(evt);
    }
}
