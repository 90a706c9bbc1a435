package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onNetworkSettings and keeps no state of its own.
 */
class CloseActionListener3 implements ActionListener{
    final MainFrame owner;

    CloseActionListener3(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onNetworkSettings(e);
    }
}
