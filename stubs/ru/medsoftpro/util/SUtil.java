/*
 * Stand-in for the maker's library class ru.medsoftpro.util.SUtil (outside code that can't be had),
 * written from its callers. Message boxes (Msgbox answers the 1-based index of the pressed button, 0 when
 * the box is closed; the int is the icon: 1 error, 4 question, 5 information), "dd.MM.yyyy" date helpers,
 * centring of windows and system texts for the About box. No other helpers of the original are here.
 */
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JOptionPane;

public final class SUtil {

    private SUtil() {
    }

    public static int Msgbox(String msg) {
        return Msgbox(null, msg);
    }

    public static int Msgbox(Component owner, String msg) {
        return Msgbox(owner, msg, "Внимание", 5, new String[]{"OK"});
    }

    public static int Msgbox(String msg, String title, int type, String[] buttons) {
        return Msgbox(null, msg, title, type, buttons);
    }

    public static int Msgbox(Component owner, String msg, String title, String[] buttons) {
        return Msgbox(owner, msg, title, 4, buttons);
    }

    public static int Msgbox(Component owner, String msg, String title, int type, String[] buttons) {
        int icon = type == 1 ? JOptionPane.ERROR_MESSAGE
                : type == 4 ? JOptionPane.QUESTION_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        String text = msg == null ? "" : msg;
        if (!text.regionMatches(true, 0, "<html>", 0, 6)) {
            text = "<html>" + text + "</html>";
        }
        int r = JOptionPane.showOptionDialog(owner, text, title, JOptionPane.DEFAULT_OPTION, icon, null,
                buttons, buttons != null && buttons.length > 0 ? buttons[0] : null);
        return r < 0 ? 0 : r + 1;
    }

    /** Parses "dd.MM.yyyy"; null when the text is not a date. */
    public static Date stringToDate(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("dd.MM.yyyy").parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole calendar days from d1 to d2 (d2 - d1); the time of day is ignored. */
    public static int getDaysBetweenDate(Date d1, Date d2) {
        return (int) (dayNumber(d2) - dayNumber(d1));
    }

    public static int getDaysBetweenDate(String d1, String d2) {
        return getDaysBetweenDate(stringToDate(d1), stringToDate(d2));
    }

    private static long dayNumber(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        long local = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, 86400000L);
    }

    /** True for a non-empty text of digits only. */
    public static boolean isNum(String s) {
        return s != null && !s.isEmpty() && s.chars().allMatch(Character::isDigit);
    }

    public static void setCenter(Window w) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        w.setLocation(Math.max(0, (screen.width - w.getWidth()) / 2), Math.max(0, (screen.height - w.getHeight()) / 2));
    }

    public static String getSystemInfo() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version") + " (" + System.getProperty("os.arch") + ")";
    }

    public static String getJavaInfo() {
        return System.getProperty("java.version") + " " + System.getProperty("java.vendor");
    }
}
