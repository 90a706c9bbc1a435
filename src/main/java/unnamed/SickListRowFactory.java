/*
 * Builds the SickListForTable row for a Blank by handing the Blank to the SickListForTable
 * constructor; a null blank throws when its patronymic is read.
 */
package unnamed;

import zenvator.entity.Blank;
import zenvator.entity.SickListForTable;

public class SickListRowFactory {

    public static SickListForTable toSickListRow(Blank blank) {
        String fio = "";
        String pat = blank.getPatronymic();
        if (pat != null && pat.length() >= 1) {
            fio += blank.getPatronymic().substring(0, 1).toUpperCase() + ".";
        } else {
            fio += "";
        }
        return new SickListForTable(blank);
    }
}
