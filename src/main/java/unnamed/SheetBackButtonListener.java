package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's back button handler and does no work of its
 * own.
 */
class SheetBackButtonListener implements ActionListener {
    final DisabilityPanel panel;

    SheetBackButtonListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onBackClicked returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onBackClicked(event);
    }
}
