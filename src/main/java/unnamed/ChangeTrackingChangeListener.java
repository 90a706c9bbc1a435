/*
 * Adapts a ChangeTrackingForm to Swing's ChangeListener, passing each change event from a
 * registered component straight to the form's onStateChanged without looking at it.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to ChangeTrackingForm.onStateChanged.
 */
class ChangeTrackingChangeListener implements ChangeListener {

    final ChangeTrackingForm form;

    ChangeTrackingChangeListener(ChangeTrackingForm form) {
        this.form = form;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        form.onStateChanged(e);
    }

}
