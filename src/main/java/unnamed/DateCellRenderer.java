/*
 * Renders each cell as a new borderless text field. A null value shows empty text, a Date is
 * formatted with the default locale's date format, and any other value uses toString; the last two
 * get a leading space. Selected rows take the selected-row colours and all other rows get the
 * closed-row border from RowColors.
 */
package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.table.TableCellRenderer;

class DateCellRenderer implements TableCellRenderer {

    public DateCellRenderer(CaseJournalPanel caseJournalPanel) {
        owner = caseJournalPanel;
        dateFormat = DateFormat.getDateInstance();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JTextField field = new JTextField();
        field.setBorder(null);
        // With a sorter, the view row is converted to its model row, so the model is read for the
        // same record the row displays. Without a sorter the two indexes are equal.
        RowSorter sorter = table.getRowSorter();
        int modelRow;
        if (sorter != null) {
            modelRow = sorter.convertRowIndexToModel(row);
        } else {
            modelRow = row;
        }
        table.getModel().getValueAt(modelRow, 7).toString();
        if (value == null) {
            field.setText("");
        } else if (value instanceof Date) {
            field.setText(" " + dateFormat.format(value));
        } else {
            field.setText(" " + value.toString());
        }
        if (isSelected) {
            RowColors.applyColors(field, RowColors.rowSelected);
        } else
        {
            RowColors.applyBorder(field, RowColors.rowClosed);
        }
        return field;
    }

    final CaseJournalPanel owner;
    private DateFormat dateFormat;
}
