package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onJournal and keeps no state of its own.
 */
class JournalItemListener implements ActionListener{
    final MainFrame owner;

    JournalItemListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onJournal returns.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onJournal(e);
    }
}
