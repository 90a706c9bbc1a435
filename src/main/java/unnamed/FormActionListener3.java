package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's third form action handler and does no work of its
 * own.
 */
class FormActionListener3 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener3(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction3(event);
    }
}
