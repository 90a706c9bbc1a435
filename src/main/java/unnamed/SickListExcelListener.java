package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the Excel button's clicks to the panel.
 */
class SickListExcelListener implements ActionListener {

    final BadSickListJournalPanel owner;

    SickListExcelListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onExcelClick(evt);
    }
}
