/*
 * Forwards the Excel button's action event to CaseJournalPanel.onExcelClick, which asks for a file
 * and exports the form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaseExcelListener implements ActionListener {

    final CaseJournalPanel owner;

    CaseExcelListener(CaseJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onExcelClick(evt);
    }
}
