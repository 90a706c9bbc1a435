package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards state changes to the panel's onMonthModeSelected.
 */
class ZoomChangeListener implements ChangeListener {
	final DateIntervalPanel panel;

	ZoomChangeListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onMonthModeSelected(event);
	}
}
