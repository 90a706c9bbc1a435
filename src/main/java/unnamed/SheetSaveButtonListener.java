package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's save button handler and does no work of its
 * own.
 */
class SheetSaveButtonListener implements ActionListener {
    final DisabilityPanel panel;

    SheetSaveButtonListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on the event dispatch thread, so the window waits until onSaveClicked returns.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onSaveClicked(event);
    }
}
