package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's first period line box handler and does no work of its
 * own.
 */
class PeriodLine1Listener implements ActionListener {
    final DisabilityPanel panel;

    PeriodLine1Listener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onLine1Toggled returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onLine1Toggled(event);
    }
}
