/*
 * Turns any InterformListener callback into enabling the edit dialog's save action; the passed
 * object is ignored.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class BadSickListDatePickedListener implements InterformListener {
    final BadSickListEditDialog dialog;

    BadSickListDatePickedListener(BadSickListEditDialog editDialog) {
        dialog = editDialog;
    }

    @Override
    public void action(Object obj) {
        dialog.setSaveEnabled(true);
    }
}
