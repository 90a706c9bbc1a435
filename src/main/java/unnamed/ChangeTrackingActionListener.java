/*
 * Adapts a ChangeTrackingForm to ActionListener, so an action event on any component it is
 * registered with reaches the form's onActionPerformed unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ChangeTrackingForm.onActionPerformed.
 */
class ChangeTrackingActionListener implements ActionListener {

    final ChangeTrackingForm form;

    ChangeTrackingActionListener(ChangeTrackingForm form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onActionPerformed(e);
    }

}
