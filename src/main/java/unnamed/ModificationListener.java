package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Marks the talon dialog modified on any edit of its fields, so OK saves it.
 */
class ModificationListener implements InterformListener {
    final BlankEditDialog owner;

    ModificationListener(BlankEditDialog blankEditDialog) {
        this.owner = blankEditDialog;
    }

    /**
     * Only ever set here, never cleared; every event counts as an edit, whatever obj is.
     */
    @Override
    public void action(Object obj) {
        owner.modified = true;
    }
}
