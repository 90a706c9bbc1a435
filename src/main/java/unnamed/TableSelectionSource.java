/*
 * Lets RowSelectionRestorer read a panel's selected row and table, and reselect a row by its view
 * index.
 */
package unnamed;

import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.TableRow;

public interface TableSelectionSource {

    public TableRow getSelectedRow();
    
    public ObjectTable getTable();
    
    public void selectRow(Integer rowNumber);
}
