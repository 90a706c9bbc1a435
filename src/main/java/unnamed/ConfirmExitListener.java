package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the settings OK button. It hands the click to the controller's confirmAndExit.
 */
class ConfirmExitListener implements ActionListener {
    
    final SettingsDialogController controller;

    ConfirmExitListener(SettingsDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.confirmAndExit();
    }
}
