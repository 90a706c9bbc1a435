/*
 * Defines a three-column table of registration date, computer name and access code, with fixed
 * widths and values passed straight through from each TableRow in listRow.
 */
package unnamed;

import ru.medsoftpro.util.table.TableRow;
import ru.medsoftpro.util.table.TableStructure;

public class ComputerAccessTableStructure extends TableStructure {

    public int getColumnCount() {
        return 3;
    }

    /**
     * Unlike the other table structures here, an unknown index gives a null name rather than an
     * empty string.
     */
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Дата регистрации";
            case 1:
                return "Имя компьютера";
            case 2:
                return "Код доступа";
            default:
                return null;
        }
    }

    public Integer getColumnWidth(int columnIndex) {
        if (columnIndex == 0) {
            return 90;
        } else if (columnIndex == 1) {
            return 447;
        } else if (columnIndex == 2) {
            return 160;
        }
        return 0;
    }

    /**
     * Rows past the end of listRow give null; columnIndex is handed to the row as is.
     */
    public Object getColumnValue(int rowIndex, int columnIndex) {
        if (rowIndex < listRow.size()) {
            TableRow tableRow = (TableRow) listRow.get(rowIndex);
            return tableRow.getColumnValue(columnIndex);
        }
        return null;
    }
}
