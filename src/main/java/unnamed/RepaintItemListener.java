/*
 * Repaints the whole CheckListPanel on every item state change it is registered for.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RepaintItemListener implements ItemListener {

    final CheckListPanel panel;

    RepaintItemListener(CheckListPanel pnl) {
        panel = pnl;
    }

    @Override
    public void itemStateChanged(ItemEvent ie) { panel.repaint(); }

}
