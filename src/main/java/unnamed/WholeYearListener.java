/*
 * ChangeListener on DateIntervalPanel's whole-year button that forwards every change event to
 * onYearSelected, which ignores events while the button is unselected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class WholeYearListener implements ChangeListener {

    final DateIntervalPanel owner;

    WholeYearListener(DateIntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onYearSelected(evt);
    }
}
