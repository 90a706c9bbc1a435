package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onNewVersion and keeps no state of its own.
 */
class VersionItemListener implements ActionListener {
    final MainFrame owner;

    VersionItemListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onNewVersion returns.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onNewVersion(e);
    }
}
