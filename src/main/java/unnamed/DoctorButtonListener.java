/*
 * Routes clicks on doctor panel and edit dialog buttons to DoctorManagementController, choosing
 * the action by the clicked JButton's component name.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Dispatches the doctor panel and edit dialog buttons by button name.
 */
class DoctorButtonListener implements ActionListener {

    final DoctorManagementController controller;

    DoctorButtonListener(DoctorManagementController controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The cast and the equals calls below need the source to be a JButton with a non-null
        // name.
        String btnName = ((JButton) ae.getSource()).getName();

        // A name that matches none of these strings does nothing.
        if (btnName.equals("BTN_NEW")) {
            controller.onNewDoctor();
        }
        if (btnName.equals("BTN_EDIT")) {
            controller.onEditDoctor();
        }
        if (btnName.equals("BTN_DELETE")) {
            controller.onDeleteDoctor();
        }
        if (btnName.equals("BTN_SEARCH")) {
            controller.reloadList();
        }
        if (btnName.equals("BTN_OK")) {
            controller.onSaveDoctor();
        }
    }
}
