/*
 * Sends every item event of the month combo to PeriodPanel.onMonthItemChanged, which recomputes
 * the first and last day of that month.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MonthItemListener implements ItemListener {

    final PeriodPanel owner;

    MonthItemListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void itemStateChanged(ItemEvent itemevent) {
      owner.onMonthItemChanged(itemevent);
    }
}
