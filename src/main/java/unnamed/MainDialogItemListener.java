package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events to ReportForm.onItemStateChanged.
 */
class MainDialogItemListener implements ItemListener {

    final ReportForm form;

    MainDialogItemListener(ReportForm form) {
        this.form = form;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        form.onItemStateChanged(e);
    }

}
