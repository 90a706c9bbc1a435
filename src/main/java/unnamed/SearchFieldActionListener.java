/*
 * Forwards each action event from the search field, unchanged, to the doctor search panel's
 * onSearchAction. The panel reference is fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchFieldActionListener implements ActionListener {
    final DoctorSearchPanel owner;

    SearchFieldActionListener(DoctorSearchPanel doctorSearchPanel) {
        this.owner = doctorSearchPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.onSearchAction(actionEvent);
    }
}
