/*
 * Adapts ItemListener to a DateIntervalPanel callback so that the panel handles the original item
 * event itself; the final panel reference is its only state.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item changes to the panel's onYearChanged.
 */
class YearComboListener implements ItemListener {
	final DateIntervalPanel panel;

	YearComboListener(DateIntervalPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		panel.onYearChanged(event);
	}
}
