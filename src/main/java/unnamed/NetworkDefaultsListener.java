/*
 * Forwards clicks on the network dialog's restore-defaults button to
 * NetworkSettingsDialog.restoreDefaults, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class NetworkDefaultsListener implements java.awt.event.ActionListener {
    NetworkSettingsDialog adaptee;

    NetworkDefaultsListener(NetworkSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.restoreDefaults(e);
    }
}
