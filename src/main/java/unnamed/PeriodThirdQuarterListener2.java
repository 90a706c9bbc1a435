package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Despite its name, this listener calls the owner's first-half handler, not a third-quarter one.
 */
class PeriodThirdQuarterListener2 implements ChangeListener {

  final PeriodPickerPanel owner;

  PeriodThirdQuarterListener2(PeriodPickerPanel owner) {
    this.owner = owner;
  }


  public void stateChanged(ChangeEvent e) {
    owner.onFirstHalfSelected(e);
  }
}
