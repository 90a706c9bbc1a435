/*
 * Forwards each click of the secondary-job panel's restore button to
 * SecondaryJobSheetPanel.restorePrevious with the original event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryJobButtonListener implements ActionListener {

    final SecondaryJobSheetPanel owner;

    SecondaryJobButtonListener (final SecondaryJobSheetPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.restorePrevious(evt);
    }

}
