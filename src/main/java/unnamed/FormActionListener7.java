package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's seventh form action handler and does no work of its
 * own.
 */
class FormActionListener7 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener7(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction7(event);
    }
}
