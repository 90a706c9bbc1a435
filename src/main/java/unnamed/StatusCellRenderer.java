/*
 * Renders each cell of the journal table as a borderless text field coloured by its row's status,
 * so a whole row shares one look. The status checks run in a fixed priority, which matters when a
 * row fits more than one rule.
 */
package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.table.TableCellRenderer;

/**
 * Colours each cell by the status text read from model column 7, and duplicates by the type in
 * model column 0. Selected rows always use the selection colours.
 */
class StatusCellRenderer implements TableCellRenderer {

    private DateFormat dateFormat;
    final SickListJournalPanel owner;

    public StatusCellRenderer(SickListJournalPanel parent) {
        owner = parent;
        dateFormat = DateFormat.getDateInstance();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A new text field is built for each cell instead of reusing one.
        JTextField component = new JTextField();
        component.setBorder(null);
        RowSorter sorter = table.getRowSorter();
        // The table passes view rows, but status and type are read from the model, so a sorted
        // table must convert first or colours would follow the wrong row.
        int modelRow = row;
        if (sorter != null) {
            modelRow = sorter.convertRowIndexToModel(row);
        }
        // Column 7 must hold a non-null value, since toString is called on it for every cell.
        String status = table.getModel().getValueAt(modelRow, 7).toString();
        if (value == null) {
            component.setText("");
        } else {
            // Dates use the default locale's date format, all non-null text gets a leading space,
            // and null shows as empty text.
            if (value instanceof Date) {
                component.setText(" " + dateFormat.format(value));
            } else {
                component.setText(" " + value.toString());
            }
        }
        // Priority order: unclosed sheet, then 'испорчен', 'потерян' or 'похищен', then duplicate
        // type, then closed case, then unclosed case, then the default. For example, a duplicate
        // row with status 'испорчен' gets rowBad, not rowDuplicate.
        if (status.equals("ЛН не закрыт")) {
            if (isSelected) {
                RowColors.applyColors(component, RowColors.rowSelected);
            } else {
                RowColors.applyColors(component, RowColors.rowUnclosed);
            }
        } else {
            if (status.equals("испорчен") || status.equals("потерян") || status.equals("похищен")) {
                if (isSelected) {
                    RowColors.applyColors(component, RowColors.rowSelected);
                } else {
                    RowColors.applyColors(component, RowColors.rowBad);
                }
            } else {
                if ("дубликат".equals(table.getModel().getValueAt(modelRow, 0))) {
                    if (isSelected) {
                        RowColors.applyColors(component, RowColors.rowSelected);
                    } else {
                        RowColors.applyColors(component, RowColors.rowDuplicate);
                    }
                } else {
                    if (status.equals("закрытый случай") || status.equals("закрытый случай без ЛН")) {
                        if (isSelected) {
                            RowColors.applyColors(component, RowColors.rowSelected);
                        } else {
                            // Unselected closed cases go through applyBorder instead of
                            // applyColors.
                            RowColors.applyBorder(component, RowColors.rowCaseClosed);
                        }
                    } else {
                        if (status.equals("случай не закрыт!")) {
                            if (isSelected) {
                                RowColors.applyColors(component, RowColors.rowSelected);
                            } else {
                                RowColors.applyColors(component, RowColors.rowCaseUnclosed);
                            }
                        } else {
                            // Any other status, including an empty one, falls through to the
                            // closed colours.
                            if (isSelected) {
                                RowColors.applyColors(component, RowColors.rowSelected);
                            } else {
                                RowColors.applyColors(component, RowColors.rowClosed);
                            }
                        }

                    }
                }
            }
        }


        return component;
    }
}
