/*
 * Relays each focus-lost event unchanged to the panel's onNextNumberFocusLost handler; other focus
 * events do nothing.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NextNumberFocusListener extends FocusAdapter {
    final DisabilityPanel panel;

    NextNumberFocusListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent event) {
        panel.onNextNumberFocusLost(event);
    }
}
