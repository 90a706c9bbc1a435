/*
 * ItemListener on DateIntervalPanel's month combo that forwards each item event unfiltered; a
 * selection change fires a deselect and a select event, and onMonthChanged runs for both.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MonthComboListener implements ItemListener {

    final DateIntervalPanel owner;

    MonthComboListener(DateIntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onMonthChanged(evt);
    }
}
