/*
 * Forwards each ChangeEvent of the second half-year radio to PeriodPanel.onSecondHalfSelected,
 * which sets July through December.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SecondHalfListener implements ChangeListener {

  final PeriodPanel owner;

  SecondHalfListener(PeriodPanel owner) {
    this.owner = owner;
  }


  public void stateChanged(ChangeEvent changeevent) {
    owner.onSecondHalfSelected(changeevent);
  }
}
