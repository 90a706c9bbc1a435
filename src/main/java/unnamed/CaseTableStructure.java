/*
 * Adapts a list of TableRow objects into an eight-column case table, formatting each cell for
 * display. getColumnValue reads the row's columns, turns dates into default-locale date strings
 * and upper-cases the first letter of the name. It also turns the numeric code in row column 7
 * into a name through DisabilityCodeNames.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

import ru.medsoftpro.util.table.TableRow;
import ru.medsoftpro.util.table.TableStructure;

/**
 * Eight-column case table. Some display columns are reordered from the underlying row
 * columns.
 */
public class CaseTableStructure extends TableStructure {

    public int getColumnCount() {
        return 8;
    }

    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "№";
            case 1:
                return "Фамилия И.О.";
            case 2:
                return "Возраст";
            case 3:
                return "Дата начала";
            case 4:
                return "Дата оконч.";
            case 5:
                return "Дней";
            case 6:
                return "Код";
            case 7:
                return "Код диагноза";
            default:
                return "";
        }
    }

    /**
     * Any index outside 0 to 7 gets width 0.
     */
    public Integer getColumnWidth(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return 30;
            case 1:
                return 180;
            case 2:
                return 50;
            case 3:
                return 80;
            case 4:
                return 80;
            case 5:
                return 40;
            case 6:
                return 150;
            case 7:
                return 90;
        }
        return 0;
    }

    /**
     * Display column 6 shows the disability name for the numeric code held in row column 7, and
     * display column 7 shows row column 6. An empty code in row column 7 gives an empty name.
     */
    public Object getColumnValue(int rowIndex, int columnIndex) {
        int row = rowIndex;
        if (rowIndex < listRow.size()) {
            TableRow tableRow = (TableRow) listRow.get(row);
            // Column 7 is converted before the switch, so it must be non-null and either empty or
            // a decimal integer for any cell of the row to be returned, not only column 6.
            String kodBolezni = tableRow.getColumnValue(7).toString();
            DisabilityCodeNames codeName = new DisabilityCodeNames();
            String disabilityName = kodBolezni.isEmpty() ? "" : codeName.getDisabilityName(Integer.parseInt(kodBolezni));
            // getDateInstance uses the default locale and style, so the shown date format follows
            // the JVM settings.
            DateFormat df = DateFormat.getDateInstance();
            Date dateStart = (Date) tableRow.getColumnValue(3);
            Date dateEnd = (Date) tableRow.getColumnValue(4);
            // Row column 5 must hold an Integer; column 5 returns it as is, not as a string.
            Integer days = (Integer) tableRow.getColumnValue(5);
            switch (columnIndex) {
                case 0:
                    return tableRow.getColumnValue(0).toString();
                case 1:
                    // capitalize("иванов И.И.") returns "Иванов И.И."; only the first character
                    // changes.
                    return capitalize(tableRow.getColumnValue(1));
                case 2:
                    return tableRow.getColumnValue(2).toString();
                case 3:
                    if (dateStart != null) {
                        return df.format(dateStart);
                    } else {
                        return "";
                    }
                case 4:
                    if (dateEnd != null) {
                        return df.format(dateEnd);
                    } else {
                        return "";
                    }
                case 5:
                    return days;
                case 6:
                    return disabilityName;
                case 7:
                    return tableRow.getColumnValue(6).toString();
            }
        }
        // Reached for a row index past the end of listRow or a column index outside 0 to 7,
        // returning an empty string rather than null.
        return "";
    }

    /**
     * Returns "" for null or empty input. Otherwise it upper-cases the first character using the
     * default locale and keeps the rest unchanged.
     */
    private String capitalize(Object fullName) {
        if (fullName == null || fullName.toString().isEmpty()) {
            return "";
        }
        String fam = fullName.toString().substring(0, 1).toUpperCase();
        String im = fullName.toString().substring(1, fullName.toString().length());
        return fam + im;
    }
}
