/*
 * Relays each action event it receives to ClientAccessDialog.onChange, and the dialog registers it
 * on its change button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeButtonListener implements ActionListener
{
	final ClientAccessDialog dialog;
	
	ChangeButtonListener(final ClientAccessDialog dialog)
	{
		this.dialog = dialog;
	}
	
    @Override
	public void actionPerformed(ActionEvent evt)
	{
		dialog.onChange(evt);
	}
}
