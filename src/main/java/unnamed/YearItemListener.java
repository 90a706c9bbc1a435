/*
 * Sends each item event of the year combo to PeriodPanel.onYearChanged, which moves the current
 * range into the newly chosen year.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class YearItemListener implements ItemListener {

    final PeriodPanel owner;

    YearItemListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void itemStateChanged(ItemEvent itemevent) {
      owner.onYearChanged(itemevent);
    }
}
