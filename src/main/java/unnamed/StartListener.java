package unnamed;

import report.main.StartReport;

import ru.medsoftpro.updateProgs.ServerManager;
import ru.medsoftpro.util.InterformListener;

/**
 * Called once by the licence check at start: makes the controller's update manager, with the main
 * window as the frame that shows a new version, and starts the quiet update check.
 */
class StartListener implements InterformListener {
    final MainController controller;

    StartListener(MainController controller) {
        this.controller = controller;
    }

    public void action(Object obj) {
        ServerManager manager = new ServerManager(controller.window, new ProgramOptions());
        manager.setFrameParent(controller.window);
        // Address first, then name, joined by a comma and a space.
        manager.setAdress(controller.readUserProperty("HOSPITAL_ADRESS") + ", " + controller.readUserProperty("HOSPITAL_NAME"));
        manager.setCode(controller.readUserProperty("CODE"));
        manager.setProgrammName(StartReport.getProgrammName());
        // The version sent for the update check is the UPDATE_KEY program property.
        manager.setVersion(controller.readProgrammProperty("UPDATE_KEY"));
        // Stored before the check starts, so the controller already holds the manager while the
        // check runs.
        controller.serverManager = manager;
        manager.startServerUpdate();
    }
}
