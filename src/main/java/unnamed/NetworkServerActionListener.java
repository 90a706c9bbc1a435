/*
 * Forwards action events from the server radio button to NetworkSettingsDialog.onServerAction,
 * passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;

class NetworkServerActionListener implements java.awt.event.ActionListener {
    NetworkSettingsDialog adaptee;

    NetworkServerActionListener(NetworkSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.onServerAction(e);
    }
}
