/*
 * Relays each action event to ClientAccessDialog.onIdAction, and the dialog registers it on its
 * client code field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IdFieldListener implements ActionListener
{
	final ClientAccessDialog dialog;
	
	IdFieldListener(final ClientAccessDialog dialog)
	{
		this.dialog = dialog;
	}
	
    @Override
	public void actionPerformed(ActionEvent evt)
	{
		dialog.onIdAction(evt);
	}
}
