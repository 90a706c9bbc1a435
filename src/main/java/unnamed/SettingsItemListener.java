package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owner's settings handler and keeps no state of its own.
 */
class SettingsItemListener implements ActionListener{
    final MainFrame owner;

    SettingsItemListener(MainFrame owner) {
        this.owner = owner;
    }

   /**
    * Runs on the event dispatch thread, so the window waits until onSettings returns.
    */
   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onSettings(e);
    }
}
