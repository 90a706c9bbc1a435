/*
 * Passes each change event straight to DateIntervalPanel.onMonthModeSelected and keeps no state
 * other than the panel given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MonthModeListener implements ChangeListener {
	final DateIntervalPanel panel;

	MonthModeListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onMonthModeSelected(event);
	}
}
