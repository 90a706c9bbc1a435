/*
 * Focus adapter that forwards only focus-lost events to onFullNameChanged of the DisabilityPanel
 * it was built with.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FullNameFocusListener extends FocusAdapter {
    final DisabilityPanel owner;

    FullNameFocusListener(DisabilityPanel owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        owner.onFullNameChanged(evt);
    }
}
