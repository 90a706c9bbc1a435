/*
 * Change listener that calls PeriodPickerPanel.onYearSelected on every state change; that handler
 * acts only while the year radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class YearRadioChangeListener implements ChangeListener {
    final PeriodPickerPanel owner;

    YearRadioChangeListener(PeriodPickerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onYearSelected(evt);
    }
}
