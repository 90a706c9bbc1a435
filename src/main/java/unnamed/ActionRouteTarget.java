package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes an action to the main frame's client access settings handler; holds only the frame
 * reference.
 */
class ActionRouteTarget implements ActionListener {
    final MainFrame target;

    ActionRouteTarget(MainFrame mainFrame) {
        this.target = mainFrame;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.target.onClientAccessSettings(actionEvent);
    }
}
