package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Called after the settings dialog has saved; reloads the journal so that it shows the new row
 * colours and hospital data.
 */
class SettingsSavedListener implements InterformListener {
    final MainController controller;

    SettingsSavedListener(MainController controller) {
        this.controller = controller;
    }

    /**
     * obj is ignored, so every save notice reloads the whole table.
     */
    @Override
    public void action(Object obj) {
        controller.tablePanel.reload();
    }
}
