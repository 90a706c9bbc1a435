/*
 * Forwards a click on the start-date calendar button to the panel's pickStartDate, which also
 * clears the message if the start date stays empty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartCalendarListener implements ActionListener {

    StartCalendarListener(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        owner.pickStartDate(actionevent);
    }

    final ReportSelectionPanel owner;
}
