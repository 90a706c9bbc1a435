/*
 * Sends the interval button's action to the panel's selectPeriod, which opens the period picker
 * and fills the date fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IntervalButtonListener implements ActionListener {

    IntervalButtonListener(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        owner.selectPeriod(actionevent);
    }

    final ReportSelectionPanel owner;
}
