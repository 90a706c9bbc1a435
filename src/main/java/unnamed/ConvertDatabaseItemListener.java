package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to MainFrame.onConvertDatabase and keeps no state of its own.
 */
class ConvertDatabaseItemListener implements ActionListener {
    final MainFrame frame;

    ConvertDatabaseItemListener(MainFrame frame) {
        this.frame = frame;
    }

    /**
     * The MainFrame handler gets the event unchanged; no checks are made here.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        frame.onConvertDatabase(event);
    }
}
