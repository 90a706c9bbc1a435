package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's third change handler and does no work of its own.
 */
class FormChangeListener3 implements ChangeListener {
    final DisabilityPanel panel;

    FormChangeListener3(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onFormChange3(event);
    }
}
