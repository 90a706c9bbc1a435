package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onJournalExcelExport and keeps no state of its own.
 */
class DeleteActionListener implements ActionListener{
    final MainFrame owner;

    DeleteActionListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onJournalExcelExport(e);
    }
}
