/*
 * Acts as an InterformListener for a PeriodPickerPanel. When TextUtils.isButtonValueEmpty reports
 * neither date field empty, it sets the owner's periodText to "c <start> по <end>" and notifies
 * the owner's listener. Otherwise it clears periodText and notifies no one.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PeriodSelectionListener implements InterformListener {

    final PeriodPickerPanel owner;

    PeriodSelectionListener(PeriodPickerPanel owner) {
      this.owner = owner;
    }


    public void action(Object obj) {
      if (!TextUtils.isButtonValueEmpty(owner.startDateField) && !TextUtils.isButtonValueEmpty(owner.endDateField)) {
        owner.periodText = "c " + owner.startDateField.getValue().toString() + " по " + owner.endDateField.getValue().toString();
        if (owner.listener != null) {
          owner.listener.action(null);
        }
      } else {
        owner.periodText = "";
      }
    }
}
