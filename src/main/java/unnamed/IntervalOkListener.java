package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner's onOkClicked handler.
 */
class IntervalOkListener implements ActionListener {

    final IntervalPanel owner;

    IntervalOkListener(IntervalPanel owner) {
        this.owner = owner;
    }

    /**
     * Called on the event dispatch thread; the window waits until onOkClicked returns.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onOkClicked(evt);
    }
}
