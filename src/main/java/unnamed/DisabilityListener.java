package unnamed;

import zenvator.entity.Blank;
import zenvator.entity.SickListForTable;

import ru.medsoftpro.util.InterformListener;

/**
 * The form's listener: 1 opens the preprint view, 2 goes back, and a saved Blank is put into the
 * journal, replacing its row when the journal shows it.
 */
class DisabilityListener implements InterformListener {
    final MainController controller;

    DisabilityListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void action(Object obj) {
        if (obj instanceof Blank) {
            SickListForTable row = SickListRowFactory.toSickListRow((Blank) obj);
            if (controller.tablePanel.getTable().getObjectTableModel().getList().contains(row)) {
                controller.tablePanel.replaceRow(row);
            } else {
                controller.tablePanel.addRow(row);
            }
        } else if (obj.equals(1)) {
            controller.openPreprint();
        } else if (obj.equals(2)) {
            controller.goBack();
        }
    }
}
