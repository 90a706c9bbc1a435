package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the report button's clicks to the panel.
 */
class SickListReportListener implements ActionListener {

    final SickListJournalPanel2 owner;

    SickListReportListener(SickListJournalPanel2 panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onReportClick(evt);
    }
}
