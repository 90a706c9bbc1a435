package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a button press to the owning journal panel's report method with the event unchanged.
 */
class ReportActionListener implements ActionListener {

    final CaseJournalPanel owner;

    ReportActionListener(CaseJournalPanel caseJournalPanel) {
        owner = caseJournalPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        owner.onReportClick(actionevent);
    }
}
