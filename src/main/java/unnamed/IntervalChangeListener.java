/*
 * Rebuilds the panel's period label whenever the interval fields change. Only when both the start
 * and end values have non-empty text is the label set to "c <start> по <end>" and the panel's
 * changeListener, if any, notified. Otherwise the label is cleared without notifying.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class IntervalChangeListener implements InterformListener {

    final DateIntervalPanel panel;

    IntervalChangeListener(DateIntervalPanel panel) {
        this.panel = panel;
    }

    public void action(Object obj) {
        if (!panel.endDateField.getValue().toString().isEmpty() && !panel.startDateField.getValue().toString().isEmpty()) {
            panel.periodLabel = "c " + panel.startDateField.getValue().toString() + " по " + panel.endDateField.getValue().toString();
            if (panel.changeListener != null) {
                panel.changeListener.action(null);
            }
        } else {
            panel.periodLabel = "";
        }
    }
}
