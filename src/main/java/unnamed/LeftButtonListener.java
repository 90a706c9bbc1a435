/*
 * Relays clicks on the left button to MarginSettingsPanel.onLeftButton, which moves the left
 * margin one step left within the preview's limit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LeftButtonListener implements ActionListener {
	final MarginSettingsPanel panel;

	LeftButtonListener(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.onLeftButton(event);
	}
}
