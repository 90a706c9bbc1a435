/*
 * Relays clicks on the down button to MarginSettingsPanel.onDownButton, which moves the top margin
 * down one step within the preview's limit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownButtonListener implements ActionListener {
	final MarginSettingsPanel panel;

	DownButtonListener(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.onDownButton(event);
	}
}
