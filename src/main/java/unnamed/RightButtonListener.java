/*
 * Relays clicks on the right button to MarginSettingsPanel.onRightButton, which moves the left
 * margin one step right within the preview's limit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RightButtonListener implements ActionListener {
	final MarginSettingsPanel panel;

	RightButtonListener(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.onRightButton(event);
	}
}
