/*
 * Turns a Blank record into one TableRow of display cells: blank type, sick-list number, issue
 * date, formatted full name, disability-case text, job place, doctor and status, in that order.
 * The type, job place and status labels come from the constants declared here, chosen by priority
 * chains over the Blank's nullable Boolean flags. The constructor also captures the id, the closed
 * flag and whether both hospital dates are set, which getId, isClose and isStac expose.
 */
package zenvator.entity;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import ru.medsoftpro.util.table.TableRow;

import unnamed.TextUtils;

public class SickListForTable extends TableRow {
    private Integer id;
    private boolean closeSickList;
    private boolean stac;
    // Статусы
    public static final String DUBLICATE= "дубликат";
    public static final String BAD_SICK_LIST = "испорчен";
    public static final String ALTER_JOB = "совместительство";

    public static final String CLOSE_SICK_LIST = "ЛН закрыт на оплату";
    public static final String FOR_JOB_SICK_LIST = "ЛН закрыт к труду";
    public static final String NOT_CLOSE_SICK_LIST = "ЛН не закрыт";


    public static final String CLOSE_CASE_DISEASE = "закрытый случай";
     public static final String NOT_CLOSE_CASE_DISEASE = "случай не закрыт!";
    public static final String CLOSE_CASE_DISEASE_WITHOUT_BLANK = "закрытый случай без ЛН";

    public static final String BASE_JOB_PLACE= "основное";
    public static final String EXCHANGE_PLACE="в службе занятости";

    public  static final String PRIMARY="первичный";
    public  static final String CONTINUATION="продолжение";

    /**
     * init must be non-null, since there is no null check. The add calls fix the column order, so
     * reordering them shifts the columns.
     */
    public SickListForTable(Blank init) {
        
        this.id=init.getId();

        list.add(this.getTypePrimary(init));
        list.add(init.getNumberSickList());
        list.add(getStringDate(init.getDateGive()));
        list.add(TextUtils.formatFullName(init.getSurname(), init.getName(), init.getPatronymic() ));
       
        // The second disability code takes precedence over the first. If both are blank, an empty
        // cell is still added so the column count stays fixed.
        if (!TextUtils.isBlankString(init.getCaseDisability2())) {
            list.add(getStringCode(init.getCaseDisability2()));
        }
        else if (!TextUtils.isBlankString(init.getCaseDisability())) {
            list.add(getStringCode(init.getCaseDisability()));
        }
        else list.add("");
        
        list.add(this.getJobPlace(init));
        closeSickList=init.isCloseSickList();
        list.add(init.getDoctor());
        list.add(this.getStatus(init));
        // stac is true only when both the hospital begin date and the end date are present.
        if (init.getStacDateBegin()!=null && init.getStacDateEnd()!=null)
            stac=true; else stac=false;
    }

   
    private String getStringCode(String code) {
        String key = code;
        // Single-character codes are left-padded with a zero, so "5" becomes "05", before lookup
        // in the zenvator/codes bundle. A key absent from the bundle makes getString throw
        // MissingResourceException.
        if (key.length()==1) key="0"+key;
        ResourceBundle codes=ResourceBundle.getBundle("zenvator/codes");
        return codes.getString(key);
    }

    private String  getStringDate(Date date) {
        DateFormat formatter = DateFormat.getDateInstance();
        if (date!=null)
        return formatter.format(date);
        else return "";
    }

    
    private String getJobPlace(Blank init) {
        // The exchange flag wins over the basic-place flag. A null or false basic-place flag falls
        // through to the secondary-job label.
        if (init.isCbExchange()!=null && init.isCbExchange()) return SickListForTable.EXCHANGE_PLACE;
        if (init.isBasicPlace()!=null && init.isBasicPlace())
            return SickListForTable.BASE_JOB_PLACE;
        else return SickListForTable.ALTER_JOB;
    }


    /**
     * Checks primary, then duplicate, then continuation, and the first true flag wins. With none
     * set, the cell is empty.
     */
    private String getTypePrimary(Blank init) {
        if (init.isPrimaryBlank()!=null && init.isPrimaryBlank())
            return SickListForTable.PRIMARY;
        if (init.isDublicate()!=null && init.isDublicate()) return SickListForTable.DUBLICATE;
        if (init.isContinuation()!=null && init.isContinuation())
            return SickListForTable.CONTINUATION;
        else return "";
    }

    /**
     * The first match decides, in this priority order: spoiled blank, case-only without blank,
     * recorded case disease, case needing closure, and then the closed or not-closed state.
     */
    private String getStatus(Blank init) {
        if (init.isBadSickList()!=null && init.isBadSickList()) {
            if (init.getStatusBad()==null) return BAD_SICK_LIST;
            // Codes 1 and 2 map to inline labels. Codes 0 and null, and any other value, fall back
            // to BAD_SICK_LIST.
            switch (init.getStatusBad()) {
                case 0:
                    return BAD_SICK_LIST;
                case 1:
                    return "потерян";
                case 2:
                    return "похищен";
                default:
                    return BAD_SICK_LIST;   
            }
        }
        if (init.isOnlyCaseDisease()!=null && init.isOnlyCaseDisease()) return SickListForTable.CLOSE_CASE_DISEASE_WITHOUT_BLANK;
        
        if (init.getCaseDisease()!=null) return SickListForTable.CLOSE_CASE_DISEASE;
        if(isNeedCloseCase(init)) return SickListForTable.NOT_CLOSE_CASE_DISEASE;
        // A null close flag yields an empty status rather than the not-closed label.
        if (init.isCloseSickList()==null) return "";
        if (init.isCloseSickList()) {
            // For a closed list, isWorkDateApplicable picks between the back-to-work label and the
            // closed-for-payment label.
            if (TextUtils.isWorkDateApplicable(init)) return SickListForTable.FOR_JOB_SICK_LIST;
            else return SickListForTable.CLOSE_SICK_LIST;
        }
        else return SickListForTable.NOT_CLOSE_SICK_LIST;
    }
    /**
     * Returns false when the basic-place flag is explicitly false, and a null flag is treated like
     * true. Otherwise a work date gives true. Failing that, an Other value of "1" or "0" gives
     * false, any other non-empty value gives true, and null or empty gives false. Example: with
     * basic place null, work date null and Other "2", the result is true.
     */
    public static boolean isNeedCloseCase(Blank blank) {
        if (blank.isBasicPlace()!=null)
            if (!blank.isBasicPlace()) return false;
        if (blank.getWorkDate()!=null) return true;
        if (blank.getOther()!=null)
            if (!blank.getOther().isEmpty())
                if (blank.getOther().equals("1") || blank.getOther().equals("0")) return false;
                else return true;
        return false;

    }

    @Override
    public Integer getId() {
        return id;
    }

    public boolean isClose() {
        return closeSickList;
    }

    public boolean isStac() {
        return stac;
    }

 
}
