/*
 * Action listener that passes each click to SelectionPrintPanel.invertSelection, which sends code
 * 3 to the panel's InterformListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvertButtonListener implements ActionListener {
    final SelectionPrintPanel owner;

    InvertButtonListener(SelectionPrintPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.invertSelection(evt);
    }
}
