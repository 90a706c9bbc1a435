package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onDatabaseAction and keeps no state of its own.
 */
class RefreshActionListener implements ActionListener{
    final MainFrame owner;

    RefreshActionListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onDatabaseAction(e);
    }
}
