/*
 * Stand-in for the maker's library class ru.medsoftpro.util.table.TableStructure (outside code that can't be had),
 * written from its callers: the columns of a table (count, names, widths, cell values). listRow is the row list
 * of the ObjectTableModel the structure is given to; subclasses read their cells from it.
 */
package ru.medsoftpro.util.table;

import java.util.ArrayList;
import java.util.List;

public abstract class TableStructure {

    protected List listRow = new ArrayList();

    public abstract int getColumnCount();

    public abstract String getColumnName(int column);

    public abstract Integer getColumnWidth(int column);

    public abstract Object getColumnValue(int row, int column);
}
