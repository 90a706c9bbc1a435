package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to the main frame's Back handler; holds only the frame
 * reference.
 */
class BackButtonListener implements ActionListener {
    final MainFrame target;

    BackButtonListener(MainFrame mainFrame) {
        this.target = mainFrame;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        // The event goes through unchanged, so onBack can read its source and action command.
        this.target.onBack(actionEvent);
    }
}
