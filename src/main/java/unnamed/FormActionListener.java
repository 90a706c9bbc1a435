package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.onJournal.
 */
class FormActionListener implements ActionListener {

    final MainFrame form;

    FormActionListener(MainFrame form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        form.onJournal(e);
    }

}
