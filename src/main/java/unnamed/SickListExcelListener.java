package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the Excel button's clicks to the panel.
 */
class SickListExcelListener implements ActionListener {

    final SickListJournalPanel2 owner;

    SickListExcelListener(SickListJournalPanel2 panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onExcelClick(evt);
    }
}
