/*
 * Passes each change event straight to DateIntervalPanel.onQuarter3Selected, holding only the
 * panel reference given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ThirdQuarterListener implements ChangeListener {
	final DateIntervalPanel panel;

	ThirdQuarterListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onQuarter3Selected(event);
	}
}
