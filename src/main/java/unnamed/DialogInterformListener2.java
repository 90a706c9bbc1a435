package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Same as the first interform listener: any notification enables saving and the argument is
 * ignored.
 */
class DialogInterformListener2 implements InterformListener {
    final SickListEditDialog dialog;

    DialogInterformListener2(SickListEditDialog thisObject) {
        dialog = thisObject;
    }

    @Override
    public void action(Object obj) {
        dialog.setSaveEnabled(true);
    }
}
