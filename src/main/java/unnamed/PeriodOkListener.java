/*
 * Forwards the OK button's action event to the dialog's onOkClicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PeriodOkListener implements ActionListener{
    final PeriodDialog dialog;
    PeriodOkListener(PeriodDialog pd){
        this.dialog =pd;
    }
    public void actionPerformed(ActionEvent ae) {
        dialog.onOkClicked(ae);
    }

}
