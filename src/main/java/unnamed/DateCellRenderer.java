package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a table cell as a borderless text field, showing a Date in the default locale's date
 * format.
 */
class DateCellRenderer implements TableCellRenderer {

    public DateCellRenderer(CaseJournalPanel caseJournalPanel) {
        owner = caseJournalPanel;
        dateFormat = DateFormat.getDateInstance();
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j) {
        JTextField jtextfield = new JTextField();
        jtextfield.setBorder(null);
        // With a sorter attached, the view row differs from the model row, so it is converted
        // before reading the model.
        RowSorter rowsorter = jtable.getRowSorter();
        int k;
        if (rowsorter != null) {
            k = rowsorter.convertRowIndexToModel(i);
        } else {
            k = i;
        }
        jtable.getModel().getValueAt(k, 7).toString();
        if (obj == null) {
            jtextfield.setText("");
        } else if (obj instanceof Date) {
            // The leading space keeps the text off the cell's left edge; null cells stay empty
            // without it.
            jtextfield.setText(" " + dateFormat.format(obj));
        } else {
            jtextfield.setText(" " + obj.toString());
        }
        // Selected rows get the selection colours; other rows get only the closed-row border.
        if (flag) {
            RowColors.applyColors(jtextfield, RowColors.rowSelected);
        } else
        {
            RowColors.applyBorder(jtextfield, RowColors.rowClosed);
        }
        return jtextfield;
    }

    final CaseJournalPanel owner;
    private DateFormat dateFormat;
}
