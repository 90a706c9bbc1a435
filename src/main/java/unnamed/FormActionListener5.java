package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's fifth form action handler and does no work of its
 * own.
 */
class FormActionListener5 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener5(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction5(event);
    }
}
