/*
 * Static helpers shared by the forms. They read checks and end dates from a Blank's flags and
 * disability periods, format and capitalize names, and validate and compare date strings. They
 * also count years between dates and find period start dates. The date comparisons all pass
 * through normalizeToEndOfDay so that only the calendar day matters, and compareDateStrings adds
 * an ordering for empty strings on top of them.
 */
package unnamed;

import zenvator.entity.Blank;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextField;

import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SDataTextFieldWithButton;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleTwo;

public class TextUtils {

    /**
     * True for a null value and for one whose toString is empty; any other value, even whitespace,
     * counts as filled.
     */
    public static boolean isButtonValueEmpty(SDataTextFieldWithButton in) {
        if (in.getValue() == null) {
            return true;
        }
        if (in.getValue().toString().isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Null flags count as false: an exchange or basic-place flag set to true rules the work date
     * out, and otherwise it applies only when one is set.
     */
    public static boolean isWorkDateApplicable(Blank blank) {
        if (blank.isCbExchange() != null && blank.isCbExchange()) {
            return false;
        }

        if (blank.isBasicPlace() != null && blank.isBasicPlace()) {
            return false;
        }

        if (blank.getWorkDate() != null) {
            return true;
        }

        return false;
    }

    public static String getFormattedDisabilityEnd(Blank blank) {
        // Medium style in the default locale, so the text depends on the machine's locale; a null
        // end date gives null rather than text.
        DateFormat dateFormater = DateFormat.getDateInstance(DateFormat.MEDIUM);
        Date end = getDisabilityEndDate(blank);
        if (end == null) {
            return null;
        }

        return dateFormater.format(end);
    }

    /**
     * Picks the end of the latest filled period, checking the third, then the second, then the
     * first; a period counts only with both begin and end set. Example: periods 1 and 2 complete
     * and period 3 with only a begin gives the second end.
     */
    public static Date getDisabilityEndDate(Blank blank) {
        if (blank.getDisabilityBegin3() != null && blank.getDisabilityEnd3() != null) {
            return blank.getDisabilityEnd3();

        } else if (blank.getDisabilityBegin2() != null && blank.getDisabilityEnd2() != null) {
            return blank.getDisabilityEnd2();

        } else if (blank.getDisabilityBegin1() != null && blank.getDisabilityEnd1() != null) {
            return blank.getDisabilityEnd1();

        } else {
            return null;
        }
    }

    /**
     * Same period order as getDisabilityEndDate, but only when the sick list is marked closed; an
     * open list gives null.
     */
    public static Date getSickListEndDate(Blank blank) {
        if (!blank.getCloseSickList()) {
            return null;
        }

        if (blank.getDisabilityBegin3() != null && blank.getDisabilityEnd3() != null) {
            return blank.getDisabilityEnd3();

        } else if (blank.getDisabilityBegin2() != null && blank.getDisabilityEnd2() != null) {
            return blank.getDisabilityEnd2();

        } else if (blank.getDisabilityBegin1() != null && blank.getDisabilityEnd1() != null) {
            return blank.getDisabilityEnd1();

        } else {
            return null;
        }
    }

    /**
     * Exchange wins over basic place; a basic-place flag of false gives 3, and a null one with no
     * exchange gives -1.
     */
    public static int getPlaceCode(Blank blank) {
        if (blank.isCbExchange() != null && blank.isCbExchange()) {
            return 7;
        } else if (blank.isBasicPlace() != null && blank.isBasicPlace()) {
            return 5;
        } else if (blank.isBasicPlace() != null && !blank.isBasicPlace()) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Only the exact text "0" counts as zero: "00" or " 0" return false.
     */
    public static boolean isNullOrZero(String str) {
        if (str == null) {
            return true;
        }

        if (str.isEmpty()) {
            return true;
        }

        if (str.equals("0")) {
            return true;
        }

        return false;
    }

    /**
     * The cast needs the event's component to be a JTextField. The typed character is uppercased
     * when the field is empty or its text ends in a hyphen or space, so typing anna-maria gives
     * Anna-Maria; only the end of the text is checked, not the caret position.
     */
    public static void uppercaseKeyInput(KeyEvent evt) {
        JTextField source = (JTextField) evt.getComponent();

        if (source.getText().length() == 0 || source.getText().endsWith("-") || source.getText().endsWith(" ")) {
            evt.setKeyChar(Character.toUpperCase(evt.getKeyChar()));
        }
    }

    public static String capitalizeFirst(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }

        // Only the first character changes, so iVAN becomes IVAN and the rest keeps its case.
        String first = text.substring(0, 1).toUpperCase();
        String rest = text.substring(1, text.length());

        return first + rest;
    }

    /**
     * Opens the file for appending, which leaves its contents intact, and reads a failure to open
     * as in use; this also covers a path the process cannot write. A file that does not exist is
     * never in use.
     */
    public static boolean isFileInUse(File file) {
        if (!file.exists()) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, true);
        } catch (FileNotFoundException ex) {
            Logger.getLogger("zenvator.utilities.AmbUtil").log(Level.SEVERE, null, ex);
            return true;
        }

        if (fos != null) {
            try {
                fos.close();
            } catch (IOException ex) {
                Logger.getLogger("zenvator.utilities.AmbUtil").log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }

    /**
     * Проверка является ли строка датой валидной датой.
     *
     * @param inObject объект, который надо провырить
     */
    public static void validateDateField(Component inObject) {
        // Other components are ignored.
        if (!(inObject instanceof SDataTextField)) {
            return;
        }

        SDataTextField field = (SDataTextField) inObject;
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // This is the mask text with no digits typed, so the value is cleared instead of parsed.
        if (field.getText().equals("__.__.____")) {
            field.setValue("");
            return;
        }
        try {
            // Parsed with the default locale's medium format only as a check; on failure the error
            // is logged and the edit is not committed.
            dateFormat.parse(field.getText());
        } catch (ParseException ex) {
            Logger.getLogger("zenvator.utilities.AmbUtil").log(Level.SEVERE, null, ex);
            return;
        }

        try {
            field.commitEdit();
        } catch (ParseException ex) {
            Logger.getLogger("zenvator.utilities.AmbUtil").log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Empty strings sort before any date and two empties are equal. Otherwise both strings go
     * through SUtil.stringToDate and are compared by calendar day, so two strings for the same day
     * give 0.
     */
    public static int compareDateStrings(String s1, String s2) {
        if (s1.equals("") && s2.equals("")) {
            return 0;
        } else if (s1.equals("") && !s2.equals("")) {
            return -1;
        } else if (!s1.equals("") && s2.equals("")) {
            return 1;
        }

        if (isLaterDate(SUtil.stringToDate(s1), SUtil.stringToDate(s2))) {
            return 1;
        } else if (isEarlierDate(SUtil.stringToDate(s1), SUtil.stringToDate(s2))) {
            return -1;
        }


        return 0;
    }

    public static boolean isEarlierDate(Date date1, Date date2) {
        ToupleTwo resTuple = normalizeToEndOfDay(date1, date2);

        Date tuple1 = (Date) resTuple.first;
        Date tuple2 = (Date) resTuple.second;

        return tuple1.before(tuple2);
    }

    public static boolean isLaterDate(Date date1, Date date2) {
        ToupleTwo resTuple = normalizeToEndOfDay(date1, date2);

        Date tuple1 = (Date) resTuple.first;
        Date tuple2 = (Date) resTuple.second;

        return tuple1.after(tuple2);
    }

    /**
     * Reduces each date to its day by formatting it with the default date format and passing the
     * text through SUtil.stringToDate, then sets 23:59:00 on both, so 08:00 and 20:00 on one day
     * compare as equal.
     */
    private static ToupleTwo normalizeToEndOfDay(Date date1, Date date2) {
        DateFormat dateFormat = DateFormat.getDateInstance();

        Calendar ca1 = Calendar.getInstance();
        ca1.setTime(SUtil.stringToDate(dateFormat.format(date1)));
        ca1.set(ca1.get(Calendar.YEAR), ca1.get(Calendar.MONTH), ca1.get(Calendar.DATE), 23, 59, 0);

        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(SUtil.stringToDate(dateFormat.format(date2)));
        ca2.set(ca2.get(Calendar.YEAR), ca2.get(Calendar.MONTH), ca2.get(Calendar.DATE), 23, 59, 0);

        return new ToupleTwo(ca1.getTime(), ca2.getTime());
    }

    /**
     * Whitespace-only text is not blank here.
     */
    public static Boolean isBlankString(String in) {
        if (in == null || in.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static int getYearsBetween(Date d1, Date d2) {
        // Days are divided by 365.25 and truncated, so 730 days gives 1 and 731 days gives 2.
        return (int) (SUtil.getDaysBetweenDate(d1, d2) / 365.25);
    }

    public static int getYearsBetweenStrings(String s1, String s2) {
        // Either string null or empty gives 0 without parsing.
        if (s1 == null || s1.isEmpty() || s2 == null || s2.isEmpty()) {
            return 0;
        }

        return (int) (SUtil.getDaysBetweenDate(SUtil.stringToDate(s1), SUtil.stringToDate(s2)) / 365.25);
    }

    public static String formatShortName(String lastName, String firstName, String middleName) {
        StringBuilder fullName = new StringBuilder("");
        // Both last and first name are required; missing either gives an empty string.
        if (isBlankString(lastName) || isBlankString(firstName)) {
            return fullName.toString();
        }

        // The last name is kept as given, and the first and middle names are reduced to uppercase
        // initials: Ivanov, petr, sergeevich gives Ivanov P.S.
        fullName.append(lastName).append(" ").append(firstName.substring(0, 1).toUpperCase()).append(".");

        if (!isBlankString(middleName)) {
            fullName.append(middleName.substring(0, 1).toUpperCase()).append(".");
        }

        return fullName.toString();
    }

    public static String formatFullName(String lastName, String firstName, String middleName) {
        StringBuilder fullName = new StringBuilder("");
        if (isBlankString(lastName) || isBlankString(firstName)) {
            return fullName.toString();
        }

        // Each part gets only its first letter uppercased; with a blank middle name the result
        // ends in the space after the first name, as in Ivanov Petr followed by a space.
        fullName.append(capitalizeFirst(lastName)).append(" ").append(capitalizeFirst(firstName)).append(" ");

        if (!isBlankString(middleName)) {
            fullName.append(capitalizeFirst(middleName));
        }

        return fullName.toString();
    }
    /**
     * Zero-based like Calendar.MONTH, so getMonthName(0) gives январь; indexes outside 0 to 11
     * throw ArrayIndexOutOfBoundsException.
     */
    private static String monthList[] = {"январь", "февраль", "март", "апрель", "май", "июнь",
        "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"};

    public static String getMonthName(int monthNumber) {
        return monthList[monthNumber];
    }

    /**
     * The first day of a period of n days that ends on the given date: n = 1 keeps the date and
     * n = 10 gives nine days earlier. Null or empty input gives null.
     */
    public static Date calculateBeginDate(String dateStr, int n) {
        if (dateStr == null || dateStr.isEmpty()) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(SUtil.stringToDate(dateStr));
        // Subtracts n - 1 days and lets Calendar carry across month and year ends; n = 0 moves one
        // day forward.
        calendar.add(Calendar.DAY_OF_MONTH, 0 - (n - 1));
        return calendar.getTime();
    }
}
