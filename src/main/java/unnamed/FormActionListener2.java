package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's second form action handler and does no work of its
 * own.
 */
class FormActionListener2 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener2(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction2(event);
    }
}
