/*
 * Hands the panel's counter update to the Swing event thread, so this callback may come from any
 * thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

import ru.medsoftpro.util.InterformListener;

class RefreshListener implements InterformListener {
    final SickListJournalPanel owner;

    RefreshListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void action(Object obj) {
        SwingUtilities.invokeLater(new RefreshRunnable(this));
    }
}
