package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's pregnancy "да" button handler and does no work of its
 * own.
 */
class PregnancyRegisteredListener implements ActionListener {
    final DisabilityPanel panel;

    PregnancyRegisteredListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until the handler returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPregnancyRegisteredClicked(event);
    }
}
