/*
 * Chooses a comparator per column for the case journal: date comparison for columns 3 and 4,
 * numeric for columns 0 and 5, TableRowSorter's default elsewhere.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

class CaseRowSorter extends TableRowSorter {

    final CaseJournalPanel owner;

    CaseRowSorter(CaseJournalPanel panel, TableModel tm) {
        super(tm);
        owner = panel;
    }

    @Override
    public Comparator getComparator(int column) {
        // A new comparator is built on every call.
        if(column == 3 || column == 4) {
            return new CaseDateComparator(this);
        } else if(column == 0 || column == 5) {
            return new CaseNumberComparator(this);
        } else {
            return super.getComparator(column);
        }
    }
}
