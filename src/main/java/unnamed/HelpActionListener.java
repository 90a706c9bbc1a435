package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owner's settings handler and keeps no state of its own.
 */
class HelpActionListener implements ActionListener{
    final MainFrame owner;

    HelpActionListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        MainFrame.access$800(owner, e);
    }
}
