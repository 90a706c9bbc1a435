/*
 * Recomputes the panel's button states on every selection event, including those fired while the
 * selection is still adjusting.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {
    final SickListJournalPanel owner;

    SelectionChangeListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent e) {
        owner.updateButtonStates();
    }
}
