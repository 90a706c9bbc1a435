/*
 * Item listener that routes each select and deselect event of the week radio through
 * PeriodPickerPanel.forwardWeekToggled to its private handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class WeekRadioItemListener implements ItemListener {
    final PeriodPickerPanel owner;

    WeekRadioItemListener(PeriodPickerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        PeriodPickerPanel.forwardWeekToggled(owner, evt);
    }
}
