/*
 * Stand-in for the maker's library class ru.medsoftpro.util.ListObjectTable (outside code that can't be had),
 * written from its callers: a read-only JTable showing a list of ObjectForTable rows (column names and widths
 * taken from the first row; an empty list keeps the columns) and answering the selected row object.
 */
package ru.medsoftpro.util;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class ListObjectTable extends JTable {

    private List list = new ArrayList();

    public void setList(List newList) {
        list = newList == null ? new ArrayList() : newList;
        if (list.isEmpty()) {
            int cols = getColumnCount();
            String[] names = new String[cols];
            for (int i = 0; i < cols; i++) {
                names[i] = getColumnName(i);
            }
            setModel(new RowsModel(names));
            return;
        }
        ObjectForTable first = (ObjectForTable) list.get(0);
        String[] names = new String[first.getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = first.getColumnName(i);
        }
        setModel(new RowsModel(names));
        for (int i = 0; i < names.length; i++) {
            Integer w = first.getColumnWidth(i);
            if (w != null) {
                getColumnModel().getColumn(i).setPreferredWidth(w);
            }
        }
    }

    /** The selected row object, or null when no row is selected. */
    public Object getValue() {
        int row = getSelectedRow();
        if (row < 0 || row >= list.size()) {
            return null;
        }
        return list.get(convertRowIndexToModel(row));
    }

    private class RowsModel extends AbstractTableModel {

        private final String[] names;

        RowsModel(String[] names) {
            this.names = names;
        }

        @Override
        public int getRowCount() {
            return list.size();
        }

        @Override
        public int getColumnCount() {
            return names.length;
        }

        @Override
        public String getColumnName(int c) {
            return names[c];
        }

        @Override
        public Object getValueAt(int r, int c) {
            return ((ObjectForTable) list.get(r)).getColumnValue(c);
        }
    }
}
