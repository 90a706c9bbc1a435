package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to owner.onReportForms and keeps no state of its own.
 */
class ReportFormsItemListener implements ActionListener{
    final MainFrame owner;

    ReportFormsItemListener(MainFrame owner) {
        this.owner = owner;
    }

  /**
   * Runs on the event dispatch thread, so the window waits until onReportForms returns.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
        owner.onReportForms(e);
    }

}
