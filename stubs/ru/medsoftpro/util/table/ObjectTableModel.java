/*
 * Stand-in for the maker's library class ru.medsoftpro.util.table.ObjectTableModel (outside code that can't be had),
 * written from its callers: a read-only table model over a live list of row objects; columns come from a
 * TableStructure. getValueAt passes any column index on to the structure (a renderer reads a hidden column).
 */
package ru.medsoftpro.util.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ObjectTableModel extends AbstractTableModel {

    private final TableStructure structure;
    private final List list = new ArrayList();

    public ObjectTableModel(TableStructure structure) {
        this.structure = structure;
        structure.listRow = list;
    }

    /** The live row list: changes show after updateTable(). */
    public List getList() {
        return list;
    }

    public void updateTable() {
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return list.size();
    }

    @Override
    public int getColumnCount() {
        return structure.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return structure.getColumnName(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return structure.getColumnValue(row, column);
    }
}
