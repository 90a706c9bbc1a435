package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's first form action handler and does no work of its
 * own.
 */
class FormActionListener1 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener1(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction1(event);
    }
}
