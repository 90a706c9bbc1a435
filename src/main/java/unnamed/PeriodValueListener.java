/*
 * Serves as the observer of both PeriodPanel date fields. When neither value's text is empty, it
 * sets description to "c <start> по <end>" and calls changeListener if one is set; otherwise it
 * clears description without notifying anyone.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PeriodValueListener implements InterformListener {

  final PeriodPanel owner;

  PeriodValueListener(PeriodPanel owner) {
    this.owner = owner;
  }


  public void action(Object obj) {
    if (!owner.endDate.getValue().toString().isEmpty() && !owner.startDate.getValue().toString().isEmpty()) {
      owner.description = "c " + owner.startDate.getValue().toString() + " по " + owner.endDate.getValue().toString();
      if (owner.changeListener != null) {
        owner.changeListener.action(null);
      }
    } else {
      owner.description = "";
    }
  }
}
