/*
 * Stand-in for the maker's licence library class report.main.StartReport (outside code that can't be had),
 * written from its callers. The licence check stays in force and always refuses: nothing is registered,
 * registration is not available, no key is made or checked. The setters only keep their values;
 * getString gives the key back (hidden texts are neither decoded nor replaced); transferDataFromOldVersion
 * moves nothing; start lets the program go on by calling its listener once.
 */
package report.main;

import java.awt.Component;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import ru.medsoftpro.util.InterformListener;

public class StartReport {

    private static String refAllSoftLicension;
    private static String programmName;
    private static String userDirectory;
    private static String refRegistration;
    private static String key;
    private static String data;
    private static String keyStorePath;

    public static void setRefAllSoftLicension(String s) {
        refAllSoftLicension = s;
    }

    public static void setProgrammName(String s) {
        programmName = s;
    }

    public static String getProgrammName() {
        return programmName;
    }

    public static void setUserDirectory(String s) {
        userDirectory = s;
    }

    public static void setRefRegistration(String s) {
        refRegistration = s;
    }

    public static void setKey(String s) {
        key = s;
    }

    public static void setData(String s) {
        data = s;
    }

    public static void setKeyStorePath(String s) {
        keyStorePath = s;
    }

    /** The licence library's text for a key; the stand-in has none and gives the key back. */
    public static String getString(String key) {
        return key;
    }

    /** Registered? Always no. */
    public static boolean isReportAccording() {
        return false;
    }

    /** Did the last registration succeed? Always no. */
    public static boolean isRightReg() {
        return false;
    }

    public static void startRegDialog(Component parent) {
        JOptionPane.showMessageDialog(parent, "Регистрация недоступна.", "Регистрация", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void startDialog(Component parent) {
        JOptionPane.showMessageDialog(parent, "Сведения о лицензии недоступны.", "Лицензия", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Moves nothing: the old version's licence data is the maker's. */
    public static void transferDataFromOldVersion(String dir) {
    }

    /** Checks nothing and lets the program go on: calls the listener once. */
    public void start(JFrame frame, InterformListener listener) {
        listener.action(null);
    }
}
