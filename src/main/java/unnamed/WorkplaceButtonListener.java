/*
 * Routes clicks from the workplace list and edit dialog to the controller, choosing the action by
 * the clicked button's component name. The event source must be a JButton; a name matching none of
 * the five handled names does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class WorkplaceButtonListener implements ActionListener {

    final WorkplaceController controller;

    WorkplaceButtonListener(WorkplaceController controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        JButton button = (JButton) event.getSource();
        String name = button.getName();
        if (name.equals("BTN_NEW")) {
            controller.onNew();
        }
        if (name.equals("BTN_EDIT")) {
            controller.onEdit();
        }
        if (name.equals("BTN_DELETE")) {
            controller.onDelete();
        }
        if (name.equals("BTN_SEARCH")) {
            controller.refreshList();
        }
        if (name.equals("BTN_OK")) {
            controller.onSave();
        }
    }
}
