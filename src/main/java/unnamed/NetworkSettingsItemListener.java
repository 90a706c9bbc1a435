package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to the main frame's network settings handler.
 */
class NetworkSettingsItemListener implements ActionListener {

    final MainFrame target;

    NetworkSettingsItemListener(MainFrame target) {
        this.target = target;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onNetworkSettings returns.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        target.onNetworkSettings(e);
    }
}
