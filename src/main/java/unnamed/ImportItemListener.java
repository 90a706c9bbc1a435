/*
 * Forwards every action event it receives to the onImport method of the MainFrame passed to its
 * constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// передает нажатие кнопки главному окну
class ImportItemListener implements ActionListener {
    final MainFrame frame;
    ImportItemListener(MainFrame pFrame) {
        super();
        frame = pFrame;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onImport(e);
    }
}
