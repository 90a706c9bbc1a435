package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's fifth change handler and does no work of its own.
 */
class FormChangeListener5 implements ChangeListener {
    final DisabilityPanel panel;

    FormChangeListener5(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onFormChange5(event);
    }
}
