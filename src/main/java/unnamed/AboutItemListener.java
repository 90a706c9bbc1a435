/*
 * Hands each action event it receives to the owning MainFrame's onAbout handler and keeps no other
 * state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutItemListener implements ActionListener{
    final MainFrame owner;

    AboutItemListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onAbout(e);
    }
}
