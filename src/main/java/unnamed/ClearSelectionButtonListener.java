/*
 * Action listener that passes each click to SelectionPrintPanel.clearSelection, which sends code 2
 * to that panel's InterformListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSelectionButtonListener implements ActionListener {
    final SelectionPrintPanel owner;

    ClearSelectionButtonListener(SelectionPrintPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.clearSelection(evt);
    }
}
