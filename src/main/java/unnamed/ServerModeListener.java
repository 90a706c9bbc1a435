/*
 * Forwards each action event to onServerAction of its SettingsPanel; SettingsPanel attaches it to
 * the server radio button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServerModeListener implements ActionListener {
    ServerModeListener(SettingsPanel panel){
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onServerAction(evt);
    }
    final SettingsPanel panel;
}
