/*
 * Forwards item-state changes of the embedded-database radio button to
 * NetworkSettingsDialog.onEmbeddedToggled, passing the event through unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;

class NetworkEmbeddedListener implements java.awt.event.ItemListener {
    NetworkSettingsDialog adaptee;

    NetworkEmbeddedListener(NetworkSettingsDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.onEmbeddedToggled(e);
    }
}
