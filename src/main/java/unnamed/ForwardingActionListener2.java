package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to the main frame's network settings handler.
 */
class ForwardingActionListener2 implements ActionListener {

    final MainFrame target;

    ForwardingActionListener2(MainFrame t) {
        target = t;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onImport(e);
    }
}
