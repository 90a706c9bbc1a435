/*
 * Sorts the journal table, using BadSickListDateComparator for columns 2 and 3 and
 * TableRowSorter's default comparator for every other column.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

class BadSickListRowSorter extends TableRowSorter {

    final BadSickListJournalPanel owner;

    BadSickListRowSorter(BadSickListJournalPanel panel, TableModel tm) {
        super(tm);
        owner = panel;
    }

    @Override
    public Comparator getComparator(int column) {
        if(column != 2 && column != 3) {
            return super.getComparator(column);
        } else {
            // A fresh comparator is made on each call.
            return new BadSickListDateComparator(this);
        }
    }
}
