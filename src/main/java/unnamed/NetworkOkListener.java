/*
 * Forwards clicks on the network dialog's OK button to NetworkSettingsDialog.saveSettings, passing
 * the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class NetworkOkListener implements java.awt.event.ActionListener {
    NetworkSettingsDialog adaptee;

    NetworkOkListener(NetworkSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.saveSettings(e);
    }
}
