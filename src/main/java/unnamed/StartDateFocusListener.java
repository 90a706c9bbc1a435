/*
 * When the start date field loses focus, calls the panel's onStartFocusLost, which clears the
 * interval message if the field is empty.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class StartDateFocusListener extends FocusAdapter {

    StartDateFocusListener(ReportSelectionPanel reportSelectionPanel) {
        owner = reportSelectionPanel;
    }

    @Override
    public void focusLost(FocusEvent focusevent) {
        owner.onStartFocusLost(focusevent);
    }

    final ReportSelectionPanel owner;
}
