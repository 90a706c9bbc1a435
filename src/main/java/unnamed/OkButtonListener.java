/*
 * Relays each action event to ClientAccessDialog.onOk, which closes the dialog, and is registered
 * on its OK button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener
{
	final ClientAccessDialog dialog;
	
	OkButtonListener(final ClientAccessDialog dialog)
	{
		this.dialog = dialog;
	}
	
    @Override
	public void actionPerformed(ActionEvent evt)
	{
		dialog.onOk(evt);
	}
}
