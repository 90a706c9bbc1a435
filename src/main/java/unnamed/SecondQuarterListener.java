/*
 * Passes each change event straight to DateIntervalPanel.onQuarter2Selected, holding only the
 * panel reference given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SecondQuarterListener implements ChangeListener {
	final DateIntervalPanel panel;

	SecondQuarterListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onQuarter2Selected(event);
	}
}
