/*
 * Forwards clicks on the client dialog's test-connection button to
 * ClientSettingsDialog.testConnection, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class ClientTestListener implements java.awt.event.ActionListener {
    ClientSettingsDialog adaptee;

    ClientTestListener(ClientSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.testConnection(e);
    }
}
