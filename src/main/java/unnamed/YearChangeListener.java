/*
 * ItemListener that forwards every item event, deselection and selection alike, unfiltered to the
 * owning IntervalPanel's onYearChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class YearChangeListener implements ItemListener {

    final IntervalPanel owner;

    YearChangeListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        owner.onYearChanged(evt);
    }
}
