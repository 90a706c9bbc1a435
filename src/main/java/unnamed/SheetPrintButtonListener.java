package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's print button handler and does no work of its
 * own.
 */
class SheetPrintButtonListener implements ActionListener {
    final DisabilityPanel panel;

    SheetPrintButtonListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onPrintClicked returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPrintClicked(event);
    }
}
