package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Any notification, whatever its argument, enables the dialog's save button; the argument is
 * ignored.
 */
class DialogInterformListener1 implements InterformListener {
    final SickListEditDialog dialog;

    DialogInterformListener1(SickListEditDialog thisObject) {
        dialog = thisObject;
    }

    @Override
    public void action(Object obj) {
        dialog.setSaveEnabled(true);
    }
}
