package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onAuthorization and keeps no state of its own.
 */
class ClearActionListener implements ActionListener{
    final MainFrame owner;

    ClearActionListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAuthorization(e);
    }
}
