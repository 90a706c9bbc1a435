package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Any interform event marks the ReportForm as changed; the event's content is ignored.
 */
class MainDialogInterformListener implements InterformListener {

    final ReportForm dialog;

    MainDialogInterformListener(ReportForm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void action(Object e) {
        dialog.setChanged(true);
    }

}
