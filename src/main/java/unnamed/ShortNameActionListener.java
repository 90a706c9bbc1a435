/*
 * Forwards action events from the short-name field to onShortNameAction on the dialog it was
 * constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortNameActionListener implements ActionListener {

    final WorkplaceEditDialog dialog;

    ShortNameActionListener(WorkplaceEditDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      dialog.onShortNameAction(event);
    }
}
