/*
 * Forwards action events from the open-state radio button of ExportFilterDialog to its
 * onStateOpenChanged method, passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StateOpenListener implements ActionListener {

    final ExportFilterDialog dialog;

    StateOpenListener(ExportFilterDialog filterDialog) {
        dialog = filterDialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onStateOpenChanged(evt);
    }

}
