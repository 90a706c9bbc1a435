/*
 * Relays clicks on the up button to MarginSettingsPanel.onUpButton, which moves the top margin up
 * one step within the preview's limit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpButtonListener implements ActionListener {
	final MarginSettingsPanel panel;

	UpButtonListener(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.onUpButton(event);
	}
}
