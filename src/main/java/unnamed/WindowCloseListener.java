/*
 * Calls the owner's controller.onClose both when closing is requested and after the window has
 * closed, so one window can trigger it twice.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter{
    final MainFrame owner;

    WindowCloseListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.controller.onClose();
    }
    
    @Override
    public void windowClosed(WindowEvent e) {
        owner.controller.onClose();
    }
}
