/*
 * Adapts a ChangeTrackingForm to ItemListener, so selection changes from checkboxes, combo boxes
 * or similar item sources reach the form's single handler with the original event.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item events to ChangeTrackingForm.onItemStateChanged.
 */
class ChangeTrackingItemListener implements ItemListener {

    final ChangeTrackingForm form;

    ChangeTrackingItemListener(ChangeTrackingForm form) {
        this.form = form;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        form.onItemStateChanged(e);
    }

}
