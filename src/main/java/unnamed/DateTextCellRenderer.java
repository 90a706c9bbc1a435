/*
 * Draws each journal cell as a borderless JTextField. Date values go through the default-locale
 * date format and others through toString, both after a leading space, while null shows as empty
 * text. Selected cells get RowColors.rowSelected and the rest RowColors.rowClosed through
 * applyBorder.
 */
package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

class DateTextCellRenderer implements TableCellRenderer {

    private DateFormat dateFormat;

    final BadSickListJournalPanel owner;

    public DateTextCellRenderer(BadSickListJournalPanel panel) {
        super();
        owner = panel;
        dateFormat = DateFormat.getDateInstance();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        // A new field is made for every cell painted, so no state carries over between cells.
        JTextField label = new JTextField();
        label.setBorder(null);
        if (value == null) {
            label.setText("");
        } else {
            if (value instanceof Date)
                label.setText(" " + dateFormat.format(value));
            else
                label.setText(" " + value.toString());
        }
        if (isSelected) {
            RowColors.applyColors(label, RowColors.rowSelected);
        } else {
            RowColors.applyBorder(label,
                    RowColors.rowClosed);
        }
        return label;
    }
}
