/*
 * Relays item events from the scale combo box to MarginSettingsPanel, which then resets the
 * preview's scale factor and repaints it.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ScaleComboListener implements ItemListener {
	final MarginSettingsPanel panel;

	ScaleComboListener(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		panel.onScaleChanged(event);
	}
}
