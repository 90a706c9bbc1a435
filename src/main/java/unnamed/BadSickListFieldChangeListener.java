package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Same as BadSickListDatePickedListener: any notification enables saving and the argument is
 * ignored.
 */
class BadSickListFieldChangeListener implements InterformListener {
    final BadSickListEditDialog dialog;

    /**
     * The dialog passes this instance to componentsManager.fillListeners after committing both
     * date fields.
     */
    BadSickListFieldChangeListener(BadSickListEditDialog editDialog) {
        dialog = editDialog;
    }

    @Override
    public void action(Object obj) {
        dialog.setSaveEnabled(true);
    }
}
