/*
 * Action listener that passes each click to SelectionPrintPanel.selectAll, which sends code 1 to
 * the panel's InterformListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllButtonListener implements ActionListener {
    final SelectionPrintPanel owner;

    SelectAllButtonListener(SelectionPrintPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.selectAll(evt);
    }
}
