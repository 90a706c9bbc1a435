package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onHelp and keeps no state of its own.
 */
class HelpActionListener implements ActionListener{
    final MainFrame owner;

    HelpActionListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onHelp(e);
    }
}
