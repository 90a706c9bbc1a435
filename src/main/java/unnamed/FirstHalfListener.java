/*
 * Forwards each ChangeEvent of the panel's first half-year radio to
 * PeriodPanel.onFirstHalfSelected, which acts only while that radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FirstHalfListener implements ChangeListener {

    final PeriodPanel owner;

    FirstHalfListener(PeriodPanel owner) {
      this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent) {
      owner.onFirstHalfSelected(changeevent);
    }
}
