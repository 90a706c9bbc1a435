package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's fourth change handler and does no work of its own.
 */
class FormChangeListener4 implements ChangeListener {
    final DisabilityPanel panel;

    FormChangeListener4(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onFormChange4(event);
    }
}
