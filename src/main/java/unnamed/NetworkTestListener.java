/*
 * Forwards clicks on the network dialog's test-connection button to
 * NetworkSettingsDialog.testConnection, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class NetworkTestListener implements java.awt.event.ActionListener {
    NetworkSettingsDialog adaptee;

    NetworkTestListener(NetworkSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.testConnection(e);
    }
}
