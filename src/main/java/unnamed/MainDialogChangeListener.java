package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to ReportForm.onStateChanged.
 */
class MainDialogChangeListener implements ChangeListener {

    final ReportForm dialog;

    MainDialogChangeListener(ReportForm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        dialog.onStateChanged(e);
    }

}
