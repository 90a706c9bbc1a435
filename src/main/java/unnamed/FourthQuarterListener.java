/*
 * Adapts ChangeListener to a DateIntervalPanel callback so that the panel handles the original
 * event itself; the final panel reference is its only state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards state changes to the panel's onQuarter4Selected.
 */
class FourthQuarterListener implements ChangeListener {
	final DateIntervalPanel panel;

	FourthQuarterListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		panel.onQuarter4Selected(event);
	}
}
