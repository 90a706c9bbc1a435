/*
 * Forwards each click it receives to the dialog's onConvert, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConvertClickListener implements ActionListener {

    final ConvertDialog dialog;
    
    ConvertClickListener(ConvertDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onConvert(evt);
    }
}
