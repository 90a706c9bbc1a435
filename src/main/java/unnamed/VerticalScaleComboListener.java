/*
 * Relays item events from the vertical-scale combo box to
 * MarginSettingsPanel.onVerticalScaleChanged, passing the event on unchanged and keeping only the
 * panel reference.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class VerticalScaleComboListener implements ItemListener {
	final MarginSettingsPanel panel;

	VerticalScaleComboListener(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		panel.onVerticalScaleChanged(event);
	}
}
