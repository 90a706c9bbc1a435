/*
 * Forwards every action event it receives to the owning SickLeaveStepPanel's onPreviousClicked,
 * passing it unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousButtonListener implements ActionListener {

    final SickLeaveStepPanel owner;

    PreviousButtonListener(SickLeaveStepPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onPreviousClicked(event);
    }
}
