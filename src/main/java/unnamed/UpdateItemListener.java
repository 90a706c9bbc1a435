/*
 * Hands each action event it receives to the owning MainFrame's onUpdateProgram handler and holds
 * only that owner reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateItemListener implements ActionListener{
final MainFrame owner;

    UpdateItemListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onUpdateProgram(e);
    }
}
