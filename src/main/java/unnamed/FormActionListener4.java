package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's fourth form action handler and does no work of its
 * own.
 */
class FormActionListener4 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener4(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction4(event);
    }
}
