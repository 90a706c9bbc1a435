package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's sixth form action handler and does no work of its
 * own.
 */
class FormActionListener6 implements ActionListener {
    final DisabilityPanel panel;

    FormActionListener6(DisabilityPanel thisObject) {
        panel = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onFormAction6(event);
    }
}
