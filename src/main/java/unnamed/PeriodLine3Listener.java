package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's third period line box handler and does no work of its
 * own.
 */
class PeriodLine3Listener implements ActionListener {
    final DisabilityPanel panel;

    PeriodLine3Listener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onLine3Toggled returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onLine3Toggled(event);
    }
}
