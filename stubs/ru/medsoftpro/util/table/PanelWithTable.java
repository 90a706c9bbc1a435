/*
 * Stand-in for the maker's library class ru.medsoftpro.util.table.PanelWithTable (outside code that can't be had),
 * written from its callers: a panel with an ObjectTable in a scroll pane. It installs the model and column widths
 * of a TableStructure, replaces or appends rows, and reads or sets the selection (scrolling to it).
 * It does no loading, filtering or sorting of its own.
 */
package ru.medsoftpro.util.table;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PanelWithTable extends JPanel {

    private final ObjectTable table = new ObjectTable();

    public PanelWithTable() {
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public ObjectTable getTable() {
        return table;
    }

    public void createTableModel(TableStructure structure) {
        table.setModel(new ObjectTableModel(structure));
        for (int i = 0; i < structure.getColumnCount(); i++) {
            Integer width = structure.getColumnWidth(i);
            if (width != null) {
                table.getColumnModel().getColumn(i).setPreferredWidth(width);
            }
        }
    }

    /** Replaces all rows with the given ones. */
    public void updateTable(List rows) {
        ObjectTableModel model = table.getObjectTableModel();
        List copy = new ArrayList(rows);
        model.getList().clear();
        model.getList().addAll(copy);
        model.updateTable();
    }

    /** Appends the given rows. */
    public void insertList(List rows) {
        ObjectTableModel model = table.getObjectTableModel();
        model.getList().addAll(rows);
        model.updateTable();
    }

    public Object getValue() {
        return table.getValue();
    }

    public TableRow getSelectedTableRow() {
        return (TableRow) table.getValue();
    }

    /** Selects the row equal to the given one, if it is in the table and visible. */
    public void setSelectedRow(TableRow row) {
        int modelIndex = table.getObjectTableModel().getList().indexOf(row);
        if (modelIndex >= 0) {
            setSelectedRow(Integer.valueOf(table.convertRowIndexToView(modelIndex)));
        }
    }

    /** Selects the row with this view index and scrolls to it; an index out of range (e.g. -1) does nothing. */
    public void setSelectedRow(Integer viewIndex) {
        if (viewIndex == null || viewIndex < 0 || viewIndex >= table.getRowCount()) {
            return;
        }
        table.setRowSelectionInterval(viewIndex, viewIndex);
        table.scrollRectToVisible(table.getCellRect(viewIndex, 0, true));
    }
}
