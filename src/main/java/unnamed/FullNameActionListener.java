/*
 * Forwards action events from the full-name field to onFullNameAction on the dialog it was
 * constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FullNameActionListener implements ActionListener {

    final WorkplaceEditDialog dialog;

    FullNameActionListener(WorkplaceEditDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      dialog.onFullNameAction(event);
    }
}
