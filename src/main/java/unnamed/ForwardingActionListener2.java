package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to the router.
 */
class ForwardingActionListener2 implements ActionListener {

    final EventRouter target;

    ForwardingActionListener2(EventRouter t) {
        target = t;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.handleActionEvent(e);
    }
}
