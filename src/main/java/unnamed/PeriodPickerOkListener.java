/*
 * Hands the OK button's action event, with the owning panel, to the static
 * PeriodPickerPanel.forwardOkClicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PeriodPickerOkListener implements ActionListener {

    final PeriodPickerPanel owner;

    PeriodPickerOkListener(PeriodPickerPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        PeriodPickerPanel.forwardOkClicked(owner, evt);
    }
}
