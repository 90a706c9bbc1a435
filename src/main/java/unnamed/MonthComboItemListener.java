/*
 * Item listener that routes every item event through the static bridge
 * PeriodPickerPanel.forwardMonthChanged to the panel's private month handler.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MonthComboItemListener implements ItemListener {
    final PeriodPickerPanel owner;

    MonthComboItemListener(PeriodPickerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        PeriodPickerPanel.forwardMonthChanged(owner, evt);
    }
}
