/*
 * Receives the edit dialog's result code and, on 1, swaps the selected journal row for one built
 * from the dialog's blank.
 */
package unnamed;

import zenvator.entity.BadSickListForTable;

import ru.medsoftpro.util.InterformListener;

class BadSickListSavedListener implements InterformListener {

    final BadSickListJournalPanel owner;

    BadSickListSavedListener(BadSickListJournalPanel panel) {
        super();
        owner = panel;
    }

    @Override
    public void action(Object obj) {
        String s = obj.toString();
        int action = Integer.parseInt(s);
        if (action == 1) {
            // заменяем строку журнала отредактированной записью
            int row = owner.tablePanel.getTable().getSelectedRow();
            owner.replaceRow(BadSickListForTable
                    .createBadSickListForTable(owner.blankDialog.getBlank()));
            owner.tablePanel.setSelectedRow(Integer.valueOf(row));
        }
    }
}
