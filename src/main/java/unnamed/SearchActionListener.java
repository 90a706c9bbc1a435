package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onConvertDatabase and keeps no state of its own.
 */
class SearchActionListener implements ActionListener{
    final MainFrame owner;

    SearchActionListener(MainFrame owner) {
        this.owner = owner;
    }

   @Override
   public void actionPerformed(ActionEvent e) {
        owner.onConvertDatabase(e);
    }
}
