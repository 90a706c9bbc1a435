/*
 * Forwards clicks on the OK button of ExportFilterDialog to its package-private onOkClicked
 * method, passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportOkListener implements ActionListener {

    final ExportFilterDialog dialog;

    ExportOkListener(ExportFilterDialog filterDialog) {
        dialog = filterDialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOkClicked(evt);
    }

}
