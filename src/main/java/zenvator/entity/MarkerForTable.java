/*
 * Adapts a Marker into a TableRow whose cells, in order, are the formatted entry date, client
 * name, client code and id. A null marker yields an empty row with a null id.
 */
package zenvator.entity;

import java.text.DateFormat;
import java.util.Date;

import ru.medsoftpro.util.table.TableRow;

public class MarkerForTable extends TableRow {
    private Integer id;

    public MarkerForTable(Marker init) {
        if (init!=null){
            this.id=init.getId();
            list.add(getStringDate(init.getDateEnter()));
            list.add(init.getClientName());
            list.add(init.getClientCode());
            list.add(init.getId());
        }
    }
    private String getStringDate(Date date) {
        // getDateInstance formats in the default locale's medium date style, and a null date
        // becomes an empty cell.
        DateFormat formatter = DateFormat.getDateInstance();
        if (date==null) return "";
        return formatter.format(date);
              
    }

    @Override
    public Integer getId() {
        return id;
    }
}
