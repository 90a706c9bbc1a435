/*
 * Describes an eight-column table layout for a TableStructure: fixed Russian column headers and
 * fixed widths, with values read straight from the TableRow objects in the inherited listRow.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;
import ru.medsoftpro.util.table.TableStructure;

public class BlankTableStructure extends TableStructure {

    public int getColumnCount() {
        return 8;
    }

    /**
     * Indices outside 0 to 7 get an empty name here and width 0 below.
     */
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Тип";
            case 1:
                return "Номер";
            case 2:
                return "Выдан";
            case 3:
                return "ФИО больного";
            case 4:
                return "Причина";
            case 5:
                return "Место работы";
            case 6:
                return "ФИО врача";
            case 7:
                return "Статус";
            default:
                return "";
        }
    }

    public Integer getColumnWidth(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return 77;
            case 1:
                return 80;
            case 2:
                return 67;
            case 3:
                return 200;
            case 4:
                return 100;
            case 5:
                return 100;
            case 6:
                return 110;
            case 7:
                return 136;
        }
        return 0;
    }

    /**
     * Passes the column index unchanged to the row. A row index at or beyond the size of listRow
     * returns null.
     */
    public Object getColumnValue(int rowIndex, int columnIndex) {
        int row = rowIndex;
        if (rowIndex < listRow.size()) {
            TableRow tableRow = (TableRow) listRow.get(row);
            return tableRow.getColumnValue(columnIndex);
        }
        return null;
    }
}
