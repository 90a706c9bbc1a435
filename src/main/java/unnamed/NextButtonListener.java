/*
 * Forwards every action event it receives to the owning SickLeaveStepPanel's onNextClicked,
 * unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextButtonListener implements ActionListener {

    final SickLeaveStepPanel owner;

    NextButtonListener(SickLeaveStepPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onNextClicked(event);
    }
}
