package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onClientAccessSettings and keeps no state of its own.
 */
class ClientAccessItemListener implements ActionListener{
    final MainFrame owner;

    ClientAccessItemListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * The MainFrame handler gets the event unchanged; no checks are made here.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onClientAccessSettings(e);
    }
}
