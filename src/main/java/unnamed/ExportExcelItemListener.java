/*
 * Hands each action event it receives to the owning MainFrame's onExportExcel handler and holds
 * only that owner reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportExcelItemListener implements ActionListener{
    final MainFrame owner;

    ExportExcelItemListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onExportExcel(e);
    }

}
