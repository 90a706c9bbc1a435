package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's first change handler and does no work of its own.
 */
class FormChangeListener1 implements ChangeListener {
    final DisabilityPanel panel;

    FormChangeListener1(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onFormChange1(event);
    }
}
