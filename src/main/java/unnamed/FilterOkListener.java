/*
 * Forwards OK button clicks in FilterDialog to its onOk method, which saves the filter and closes
 * the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterOkListener implements ActionListener {

    final FilterDialog dialog;

    FilterOkListener(FilterDialog filterDialog) {
        dialog = filterDialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOk(evt);
    }

}
