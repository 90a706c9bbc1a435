/*
 * ChangeListener on the first-quarter radio button that forwards every change event to
 * DateIntervalPanel.onQuarter1Selected, which acts only while the button is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FirstQuarterListener implements ChangeListener {

    final DateIntervalPanel owner;

    FirstQuarterListener(DateIntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        owner.onQuarter1Selected(evt);
    }
}
