package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onExit and keeps no state of its own.
 */
class ExitItemListener implements ActionListener{
    final MainFrame owner;

    ExitItemListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Any menu item or button registering this listener triggers the owner's exit.
        owner.onExit(e);
    }
}
