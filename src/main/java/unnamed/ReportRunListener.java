/*
 * Parses the received object's string form as an integer. Code 10 exports the report for the
 * period text in the owner's interval label, code 12 reports a cancellation by the user, and any
 * other code is ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class ReportRunListener implements InterformListener {

    ReportRunListener(CaseJournalPanel caseJournalPanel) {
        owner = caseJournalPanel;
    }

    @Override
    public void action(Object obj) {
        int i = Integer.parseInt(obj.toString());
        if (i == 10) {
            owner.exporter.exportReport(owner.intervalLabel.getText());
        } else if (i == 12) {
            SUtil.Msgbox("Операция прервана пользователем");
        }
    }

    final CaseJournalPanel owner;
}
