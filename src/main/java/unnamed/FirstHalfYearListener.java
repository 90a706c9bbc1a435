/*
 * Passes each change event straight to DateIntervalPanel.onHalf1Selected and keeps no state other
 * than the panel given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FirstHalfYearListener implements ChangeListener {
	final DateIntervalPanel panel;

	FirstHalfYearListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onHalf1Selected(event);
	}
}
