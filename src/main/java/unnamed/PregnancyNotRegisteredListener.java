package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's pregnancy "нет" button handler and does no work of its
 * own.
 */
class PregnancyNotRegisteredListener implements ActionListener {
    final DisabilityPanel panel;

    PregnancyNotRegisteredListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until the handler returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPregnancyNotRegisteredClicked(event);
    }
}
