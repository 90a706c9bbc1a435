/*
 * Forwards each click of the duplicate panel's restore button to
 * DuplicateSheetPanel.restorePrevious, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DuplicateButtonListener implements ActionListener {

    final DuplicateSheetPanel owner;

    DuplicateButtonListener (final DuplicateSheetPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.restorePrevious(evt);
    }

}
