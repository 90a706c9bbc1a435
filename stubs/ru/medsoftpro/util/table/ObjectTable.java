/*
 * Stand-in for the maker's library class ru.medsoftpro.util.table.ObjectTable (outside code that can't be had),
 * written from its callers: a JTable over an ObjectTableModel whose getValue() gives the selected row object
 * (view index converted to the model index, as rows may be sorted), or null.
 */
package ru.medsoftpro.util.table;

import javax.swing.JTable;

public class ObjectTable extends JTable {

    public ObjectTableModel getObjectTableModel() {
        return getModel() instanceof ObjectTableModel ? (ObjectTableModel) getModel() : null;
    }

    public Object getValue() {
        int viewRow = getSelectedRow();
        ObjectTableModel model = getObjectTableModel();
        if (viewRow < 0 || model == null) {
            return null;
        }
        return model.getList().get(convertRowIndexToModel(viewRow));
    }
}
