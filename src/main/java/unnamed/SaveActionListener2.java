package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onAbout and keeps no state of its own.
 */
class SaveActionListener2 implements ActionListener{
    final MainFrame owner;

    SaveActionListener2(MainFrame owner) {
        this.owner = owner;
    }

  @Override
  public void actionPerformed(ActionEvent e) {
        owner.onAbout(e);
    }

}
