/*
 * Hands each action event it receives to the owning MainFrame's onExport handler and holds only
 * that owner reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener{
    final MainFrame owner;

    ExportActionListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onExport(e);
    }
}
