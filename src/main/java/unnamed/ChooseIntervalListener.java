/*
 * Forwards action events from the interval-choice button of FilterDialog to its onChooseInterval
 * method, passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseIntervalListener implements ActionListener {

    final FilterDialog dialog;

    ChooseIntervalListener(FilterDialog filterDialog) {
        dialog = filterDialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onChooseInterval(evt);
    }

}
