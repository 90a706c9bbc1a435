/*
 * ItemListener that passes every item event, deselection and selection alike, unfiltered to the
 * owning IntervalPanel's onMonthChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MonthChangeListener implements ItemListener {

    final IntervalPanel owner;

    MonthChangeListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onMonthChanged(evt);
    }
}
