package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's second change handler and does no work of its own.
 */
class FormChangeListener2 implements ChangeListener {
    final DisabilityPanel panel;

    FormChangeListener2(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onFormChange2(event);
    }
}
