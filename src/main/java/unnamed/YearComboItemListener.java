/*
 * Hands each ItemEvent, together with the owning PeriodPickerPanel, to the static
 * PeriodPickerPanel.forwardYearChanged method.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class YearComboItemListener implements ItemListener {

  final PeriodPickerPanel owner;

  YearComboItemListener(PeriodPickerPanel owner) {
    this.owner = owner;
  }


  public void itemStateChanged(ItemEvent e) {
    PeriodPickerPanel.forwardYearChanged(owner, e);
  }
}
