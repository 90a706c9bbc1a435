/*
 * Describes a six-column table of spoiled sick-leave sheets for TableStructure. For each column
 * index it gives a header caption and a width, and it reads cell values from the rows in the
 * inherited listRow. A column index outside 0–5 gets an empty caption, a width of 0 and an empty
 * string as its value.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;
import ru.medsoftpro.util.table.TableStructure;

public class BadSickListTableStructure extends TableStructure {

    @Override
    public int getColumnCount() {
        // This count must match cases 0–5 in the three switches below, so adding a column means
        // adding a case to each of them.
        return 6;
    }

    @Override
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Номер листка";

            case 1:
                return "ФИО больного";

            case 2:
                return "Дата выдачи";

            case 3:
                return "Признан испорченным";

            case 4:
                return "Кем выдан";

            case 5:
                return "Статус";
        }
        return "";
    }

    @Override
    public Integer getColumnWidth(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return 90;

            case 1:
                return 150;

            case 2:
                return 90;

            case 3:
                return 140;

            case 4:
                return 150;

            case 5:
                return 90;
        }
        return 0;
    }

    @Override
    public Object getColumnValue(int row, int column) {
        // A row index at or past the end of listRow yields null, while an unknown column on an
        // existing row yields an empty string.
        if (row < listRow.size()) {
            TableRow tableRow = (TableRow) listRow.get(row);
            switch (column) {
                case 0:
                    // Only the sheet number is turned into its string form; the other columns are
                    // passed through as the objects the row holds.
                    return tableRow.getColumnValue(0).toString();

                case 1:
                    return tableRow.getColumnValue(1);

                case 2:
                    return tableRow.getColumnValue(2);

                case 3:
                    return tableRow.getColumnValue(3);

                case 4:
                    return tableRow.getColumnValue(4);

                case 5:
                    return tableRow.getColumnValue(5);
            }
            return "";
        }
        return null;
    }
}
