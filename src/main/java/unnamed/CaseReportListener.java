/*
 * Forwards the button's action event unchanged to the owning panel's onReportClick, which does all
 * of the report handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaseReportListener implements ActionListener {

    final CaseJournalPanel owner;

    CaseReportListener(CaseJournalPanel caseJournalPanel) {
        owner = caseJournalPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        owner.onReportClick(actionevent);
    }
}
