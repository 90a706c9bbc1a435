/*
 * Action listener that passes each click to SelectionPrintPanel.print, which sends code 4 to the
 * panel's InterformListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {
    final SelectionPrintPanel owner;

    PrintButtonListener(SelectionPrintPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.print(evt);
    }
}
