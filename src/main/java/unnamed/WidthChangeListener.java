package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards state changes to the panel's onHalf1Selected.
 */
class WidthChangeListener implements ChangeListener {
	final DateIntervalPanel panel;

	WidthChangeListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onHalf1Selected(event);
	}
}
