package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the panel's button click to restorePrevious.
 */
class SecondaryJobButtonListener implements ActionListener {

    final SecondaryJobSheetPanel $outer;

    SecondaryJobButtonListener (final SecondaryJobSheetPanel $outer)
    {
        this.$outer = $outer;
    }

    public void actionPerformed(ActionEvent evt) {
        $outer.restorePrevious(evt);
    }

}
