/*
 * Forwards clicks on the client dialog's OK button to ClientSettingsDialog.saveSettings, passing
 * the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class ClientOkListener implements java.awt.event.ActionListener {
    ClientSettingsDialog adaptee;

    ClientOkListener(ClientSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.saveSettings(e);
    }
}
