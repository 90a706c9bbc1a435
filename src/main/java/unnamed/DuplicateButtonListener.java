package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the panel's button click to restorePrevious.
 */
class DuplicateButtonListener implements ActionListener {

    final DuplicateSheetPanel $outer;

    DuplicateButtonListener (final DuplicateSheetPanel $outer)
    {
        this.$outer = $outer;
    }

    public void actionPerformed(ActionEvent evt) {
        $outer.restorePrevious(evt);
    }

}
