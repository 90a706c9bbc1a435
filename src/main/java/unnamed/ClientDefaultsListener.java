/*
 * Forwards clicks on the client dialog's restore-defaults button to
 * ClientSettingsDialog.restoreDefaults, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class ClientDefaultsListener implements java.awt.event.ActionListener {
    ClientSettingsDialog adaptee;

    ClientDefaultsListener(ClientSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.restoreDefaults(e);
    }
}
