/*
 * Forwards the "Перейти >>" button's action to the panel's submit, which checks the selection and
 * interval and sends them on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportSubmitListener implements ActionListener {

    ReportSubmitListener(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        owner.submit(actionevent);
    }

    final ReportSelectionPanel owner;
}
