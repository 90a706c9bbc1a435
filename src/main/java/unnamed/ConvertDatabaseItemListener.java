package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Unlike the form listeners, this one targets the main frame: it forwards to onConvertDatabase.
 */
class ConvertDatabaseItemListener implements ActionListener {
    final MainFrame frame;

    ConvertDatabaseItemListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        frame.onConvertDatabase(event);
    }
}
