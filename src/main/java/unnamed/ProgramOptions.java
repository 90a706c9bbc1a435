/*
 * Locates the program's resource files and holds two property sets: per-user options in a folder
 * under APPDATA, and program-wide options in options.dat under user.dir. Each set is read from its
 * UTF-8 file on the first get call, cached in the instance and written back whole by the matching
 * update call, so edits to the returned Properties reach disk only through that call. A missing
 * user file is created and filled with defaults before it is read. Static fields hold database
 * connection settings shared by the whole program and filled by initDbSettings.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.updateProgs.ProgramProperties;

public class ProgramOptions implements ProgramProperties{

    /**
     * Set to user.dir in the constructor, and the base for every path in files.
     */
    public String appDir;
    /**
     * Null until the first getUserProperties call on this instance. While it stays null,
     * updateUserProperties writes nothing.
     */
    private Properties userProperties = null;

    /**
     * Null until the first getProgrammProperties call. While it stays null,
     * updateProgrammProperties writes nothing.
     */
    private Properties programProperties = null;
    private Map files;
    /**
     * Chosen in the constructor from ConnectionSettings.isServerUsed.
     */
    private String userOptionsFile;
    /**
     * The path is fixed at construction from user.dir.
     */
    private String programOptionsFile = System.getProperty("user.dir") + "/" + "options.dat";
    /**
     * Static and shared by every instance. They stay null until initDbSettings runs, except
     * dbHost, which has an initial value.
     */
    public static String dbProtocol;
    public static String dbPort;
    public static String dbUser;
    public static String dbPassword;
    public static String dbDriver;
    public static String dbUrl;
    public static String dbPath;
    public static String dbSchema;

    /**
     * Assigns fixed values to every connection field, hibernateDialect included, and replaces
     * whatever was set before.
     */
    public static void initDbSettings() {
        dbProtocol = "jdbc:derby";
        dbPort = "1527";
        dbUser = "dbuser";
        dbPassword = "CHANGE_ME";
        dbDriver = "org.apache.derby.jdbc.EmbeddedDriver";
        dbUrl = "jdbc:derby:SickListDB160";
        dbPath = "C:\\JavaApplications\\ServerDB\\Databases\\SickListDB160";
        hibernateDialect = "org.hibernate.dialect.DerbyDialect";
        dbSchema = "DBUSER";
    }
        public static String dbHost = "localhost";
        public static String hibernateDialect;

    /**
     * Builds a fresh ConnectionSettings only to pick the user options folder.
     */
    public ProgramOptions() {
        //для определения рабочей папки (if сетевая версия) else локальная
        ConnectionSettings settings = new ConnectionSettings();

        if (settings.isServerUsed()) {
            // Server use and local use keep separate user option files, in two different folders
            // under APPDATA.
            userOptionsFile = System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140Net" + "/" + "options.dat";
        } else {
            userOptionsFile = System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140" + "/" + "options.dat";
        }
        // appDir must be set before buildFileMap, because resolveFile builds each path from it.
        appDir = System.getProperty("user.dir");
        files = buildFileMap();

    }

    /**
     * Rebuilds the folder from a new ConnectionSettings instead of using userOptionsFile. It
     * therefore matches the constructor's choice only while isServerUsed gives the same answer,
     * and it ends with a slash.
     */
    public String getUserFolder() {
        ConnectionSettings settings = new ConnectionSettings();
        if (settings.isServerUsed()) {
            return System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140Net" + "/";
        } else {
            return System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140" + "/";
        }
    }

    /**
     * Keys are fixed labels mapped to paths under appDir. For example, "FORMA16" maps to
     * appDir/res/forma16.udx, and "OPTIONS" maps to the same file as programOptionsFile.
     */
    private Map buildFileMap() {
        Map map = new HashMap();
        map.put("LN2.UDX", resolveFile("res/LN2.udx"));
        map.put("OPTIONS", resolveFile("options.dat"));
        map.put("LIST.JPG", resolveFile("res/list.jpg"));
        map.put("AB.DDT", resolveFile("res/ab.ddt"));
        map.put("SP.DDT", resolveFile("res/sp.ddt"));
        map.put("FORMA16", resolveFile("res/forma16.udx"));
        map.put("BAD_LN", resolveFile("res/bad_ln.udx"));
        map.put("BAD_LN_XLS", resolveFile("res/bad_ln.xls"));
        map.put("FORMA16_4", resolveFile("res/forma16_4.xml"));
        map.put("FORMA16_AGES", resolveFile("res/forma16ages.txt"));
        map.put("QUESTION.PNG", resolveFile("res/question.png"));
        map.put("PRINTER.PNG", resolveFile("res/printer.png"));
        map.put("16VN.XLS", resolveFile("res/16vn.xls"));
        return map;
    }

    /**
     * Only builds a path and does not check that the file exists.
     */
    private File resolveFile(String fileName) {
        return new File(appDir, fileName);
    }

    /**
     * Returns null for a key that is not in the map.
     */
    public File getFile(String key) {
        return (File) files.get(key);
    }

    /**
     * Trace of a first run with no file: ensureOptionsFile creates an empty file.
     * resetDefaultOptions then calls back into this method, which now finds the file and loads it
     * empty. The defaults are then added and stored. Back here, userProperties is already set and
     * is returned. Later calls return the cached object without rereading the file.
     */
    public Properties getUserProperties() {
        if (!new File(this.userOptionsFile).exists()) {
            ensureOptionsFile();
            resetDefaultOptions();
        }

        if (userProperties == null) {
            userProperties = new Properties();
            try (BufferedReader reader
                        = new BufferedReader(new InputStreamReader(
                                new FileInputStream(new File(userOptionsFile)), "UTF-8"))) {
                userProperties.load(reader);
            } catch (FileNotFoundException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            } catch (IOException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }

        return userProperties;
    }

    /**
     * No file is created here. A missing options.dat is logged and rethrown as RuntimeException.
     */
    public Properties getProgrammProperties() {
        if (programProperties == null) {
            programProperties = new Properties();
            try (BufferedReader reader
                        = new BufferedReader(new InputStreamReader(
                                new FileInputStream(new File(programOptionsFile)), "UTF-8"))) {
                programProperties.load(reader);
            } catch (FileNotFoundException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);

                throw new RuntimeException(ex);
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);

                throw new RuntimeException(ex);
            } catch (IOException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);

                throw new RuntimeException(ex);
            }
        }

        return programProperties;
    }

    /**
     * A failure to create the file is logged and rethrown as RuntimeException.
     */
    public void ensureOptionsFile() {
        File f = new File(userOptionsFile);
        if (!f.exists()) {
            try {
                // Creates any missing parent folders first, because createNewFile fails when the
                // parent is absent.
                f.getParentFile().mkdirs();
                f.createNewFile();
            } catch (IOException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Overwrites these keys in the cached user properties, leaves any other keys in place, and
     * then writes the whole set to the user file.
     */
    public void resetDefaultOptions() {
        Properties props = getUserProperties();
        props.put("WITH_BARCODE", "true");
        props.put("INTERVAL", "11.320");
        props.put("FONT_SIZE", "9");
        props.put("DEFAULT_FONT_SIZE", "9");
        //rows styles
        props.put("ROW_DUBLICATE_FOREGROUND", "-13421773");
        props.put("ROW_DUBLICATE_BACKGROUND", "-3355444");
        props.put("ROW_BAD_FOREGROUND", "-6710887");
        props.put("ROW_BAD_BACKGROUND", "-1");
        props.put("ROW_CASE_CLOSE_FOREGROUND", "-16777216");
        props.put("ROW_CLOSE_FOREGROUND", "-16777165");
        props.put("ROW_CLOSE_BACKGROUND", "-1");
        props.put("ROW_CASE_CLOSE_BACKGROUND", "-16724788");
        props.put("ROW_UNCLOSE_FOREGROUND", "-16777216");
        props.put("ROW_UNCLOSE_BACKGROUND", "-3355393");
        props.put("ROW_CASE_UNCLOSE_FOREGROUND", "-6750208");
        props.put("ROW_SELECTED_FOREGROUND", "-1");
        props.put("ROW_CASE_UNCLOSE_BACKGROUND", "-1");
        props.put("ROW_SELECTED_BACKGROUND", "-13421773");
        props.put("CHECK_WORK_PLACE", "TRUE");
        props.put("CORR_Y", "0.0");
        props.put("CORR_X", "1.6");
        props.put("FONT_NAME", "Monospaced");
        props.put("LENGTH_LINE", "35");

        props.put("DEFAULT_FONT_NAME", "Monospaced");
        props.put("CODE", "");
        props.put("CLIENT_CODE", "");
        props.put("EXTEND_VERT", "100.1%");
        props.put("HOSPITAL_OGRN", "");

        props.put("HOSPITAL_NAME", "");
        props.put("DEFAULT_PRINTER", "");
        props.put("VK_UP", "false");
        props.put("SCALE", "99%");
        props.put("CLIENT_COMP_NAME", "");
        props.put("HOSPITAL_ADRESS", "");
        props.put("TWO_STRING", "false");
        props.put("AUTOSAVE", "true");
        props.put("DY", "9.335106382978719");
        props.put("DX", "8.404255319148936");
        props.put("INITIAL_SPACE", "true");
        props.put("CAPS", "true");
        updateUserProperties();
    }

    /**
     * Rewrites the file from the cached set. Keys that were changed in the file by other code
     * after it was loaded are replaced by this instance's copy.
     */
    public void updateUserProperties() {
        if (userProperties != null) {
            try (BufferedWriter writer
                        = new BufferedWriter(new OutputStreamWriter(
                                new FileOutputStream(new File(userOptionsFile)), "UTF-8"))) {
                userProperties.store(writer, "Options");

            } catch (IOException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }

    }

    /**
     * Same rewrite as updateUserProperties, but for the program-wide options.dat.
     */
    public void updateProgrammProperties() {
        if (programProperties != null) {
            try (BufferedWriter writer
                        = new BufferedWriter(new OutputStreamWriter(
                                new FileOutputStream(new File(programOptionsFile)), "UTF-8"))) {
                programProperties.store(writer, "Options");

            } catch (IOException ex) {
                Logger.getLogger("zenvator.options.ProgramOptions").log(Level.SEVERE, null, ex);
                throw new RuntimeException(ex);
            }
        }

    }

}
