package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Unlike the form listeners, this one targets the main frame and opens its settings handler.
 */
class FormActionListener9 implements ActionListener {
    final MainFrame frame;

    FormActionListener9(MainFrame thisObject) {
        frame = thisObject;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        frame.onSettings(event);
    }
}
