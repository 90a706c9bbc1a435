/*
 * Turns the progress run's integer result into a callback code on BadSickListJournalPanel: 2 sends
 * 10, 1 sends 12, and other results send nothing.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ProgressResultListener implements InterformListener {

    final BadSickListJournalPanel owner;

    ProgressResultListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void action(Object obj) {
        // obj must be a non-null Integer; if no callback is set, the result is dropped.
        int result = (Integer) obj;
        if (result == 2) {
            if (owner.callback != null)
                owner.callback.action(10);
        } else if (result == 1) {
            if (owner.callback != null)
                owner.callback.action(12);
        }
    }
}
