/*
 * Forwards a click on the end-date calendar button to the selection panel's pickEndDate, which
 * fills the end field from a calendar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndCalendarListener implements ActionListener {

    EndCalendarListener(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        owner.pickEndDate(actionevent);
    }

    final ReportSelectionPanel owner;
}
