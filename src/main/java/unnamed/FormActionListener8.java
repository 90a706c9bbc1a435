package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's eighth form action handler and does no work of its
 * own.
 */
class FormActionListener8 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener8(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction8(event);
    }
}
