package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Registered on the settings OK button. It hands the click to the controller's onOk.
 */
class SettingsOkListener implements ActionListener {
    
    final SettingsDialogController controller;

    SettingsOkListener(SettingsDialogController controller) {
        this.controller = controller;
    }

    /**
     * The event is dropped because onOk takes no arguments; every click is handled the same way.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.onOk();
    }
}
