/*
 * Forwards the report button's action event to BadSickListJournalPanel.onReportClick, which
 * previews the report form over the table's rows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BadSickListReportListener implements ActionListener {

    final BadSickListJournalPanel owner;

    BadSickListReportListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onReportClick(evt);
    }
}
