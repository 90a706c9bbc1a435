/*
 * Forwards item-state changes of the server radio button to NetworkSettingsDialog.onServerToggled,
 * passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;

class NetworkServerListener implements java.awt.event.ItemListener {
    NetworkSettingsDialog adaptee;

    NetworkServerListener(NetworkSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.onServerToggled(e);
    }
}
