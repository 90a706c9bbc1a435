package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the work place checkbox's clicks to the panel's onWorkPlaceAction handler.
 */
class WorkPlaceListener implements ActionListener {
    WorkPlaceListener(SettingsPanel o){
        panel = o;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onWorkPlaceAction(evt);
    }
    final SettingsPanel panel;
}
