/*
 * Passes each change event straight to DateIntervalPanel.onHalf2Selected, holding only the panel
 * reference given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SecondHalfYearListener implements ChangeListener {
	final DateIntervalPanel panel;

	SecondHalfYearListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onHalf2Selected(event);
	}
}
