/*
 * Relays each action event to PasswordChangeDialog.onOk, which checks and saves the new password,
 * and is registered on its OK button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasswordChangeOkListener implements ActionListener
{
	final PasswordChangeDialog dialog;

	PasswordChangeOkListener(final PasswordChangeDialog dialog)
	{
		this.dialog = dialog;
	}
	
    @Override
	public void actionPerformed(ActionEvent evt)
	{
		dialog.onOk(evt);
	}
}
