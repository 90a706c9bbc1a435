/*
 * Forwards every action event it receives to the owning SheetNumberChangeDialog's onOkClicked,
 * passing it through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SheetNumberOkListener implements ActionListener {

    final SheetNumberChangeDialog owner;

    SheetNumberOkListener(SheetNumberChangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onOkClicked(event);
    }
}
