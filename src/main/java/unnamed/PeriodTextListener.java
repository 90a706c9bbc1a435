/*
 * Observer that keeps IntervalPanel.periodText in step with the panel's two date fields. When both
 * have non-empty text, it builds a "c start по end" phrase and notifies the owner's listener;
 * otherwise it clears the text without notifying.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class PeriodTextListener implements InterformListener {

    final IntervalPanel owner;

    PeriodTextListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object object) {
        if (!(owner.startDateField.getValue().toString().isEmpty()) && !(owner.endDateField.getValue().toString().isEmpty())) {
            owner.periodText = "c " + owner.startDateField.getValue().toString() + " по " + owner.endDateField.getValue().toString();
            if (owner.listener != null) {
                owner.listener.action(null);
            }
        } else {
            owner.periodText = "";
        }
    }
}
