/*
 * After a sick list's number changes, puts the updated row into the panel's table and selects it
 * again.
 */
package unnamed;

import zenvator.entity.SickListForTable;

import java.util.List;

import javax.swing.RowSorter;

import ru.medsoftpro.util.InterformListener;

class NumberChangedListener implements InterformListener {
    final SickListJournalPanel owner;

    NumberChangedListener(SickListJournalPanel owner) {
        this.owner = owner;
    }

    public void action(Object obj) {
        SickListForTable row = (SickListForTable) obj;
        owner.replaceRow(row);
        RowSorter<?> sorter = owner.tablePanel.getTable().getRowSorter();
        List<?> list = owner.tablePanel.getTable().getObjectTableModel().getList();
        // The row is found in the model list with indexOf. With a sorter, that model index is
        // converted to a view index, because selection works in view rows.
        if (sorter == null) {
            int idx = list.indexOf(row);
            owner.selectRow(idx);
        } else {
            int idx = sorter.convertRowIndexToView(list.indexOf(row));
            owner.selectRow(idx);
        }

    }
}
