/*
 * Passes report list selection changes to the panel's onReportSelected. That method's body is
 * empty, so the chosen report is read only at submit time.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ReportSelectionListener implements ListSelectionListener {

    ReportSelectionListener(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public void valueChanged(ListSelectionEvent listselectionevent) {
        owner.onReportSelected(listselectionevent);
    }

    final ReportSelectionPanel owner;
}
