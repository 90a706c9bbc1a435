package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onSave and keeps no state of its own.
 */
class SaveButtonListener implements ActionListener{
    final MainFrame owner;

    SaveButtonListener(MainFrame owner) {
        this.owner = owner;
    }

   /**
    * Runs on the event dispatch thread, so the window waits until onSave returns.
    */
   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onSave(e);
    }
}
