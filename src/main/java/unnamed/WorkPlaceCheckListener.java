/*
 * Forwards each action event to onWorkPlaceAction of its SettingsPanel; SettingsPanel attaches it
 * to the work place check box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkPlaceCheckListener implements ActionListener {
    WorkPlaceCheckListener(SettingsPanel panel){
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onWorkPlaceAction(evt);
    }
    final SettingsPanel panel;
}
