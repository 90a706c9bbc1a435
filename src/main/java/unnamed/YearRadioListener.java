package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards radio state changes to the panel; the panel checks selection itself.
 */
class YearRadioListener implements ChangeListener {

    final IntervalPanel owner;

    YearRadioListener(IntervalPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        owner.onYearRadioSelected(event);
    }
}
