/*
 * Runs the network version against a Derby network server on 127.0.0.1. Each step builds on the
 * one before, in name order: connection settings, client registration, login and password, client
 * access, conversion, and a stopped server. startServer picks a free port, starts the server and
 * backs up the option files before the run; stopServer writes them back or deletes them, then
 * stops the server. The dialogs are driven by firing their buttons and by DialogDriver steps made
 * with fill and ExcelExportTest.click.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.derby.drda.NetworkServerControl;
import org.hibernate.Transaction;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ru.medsoftpro.util.ObjectSaver;

import zenvator.entity.Blank;
import zenvator.entity.Marker;
import zenvator.options.admin.PassKeeper;
import zenvator.utilities.HibernateUtil;

/**
 * The network version against a Derby network server this test starts on 127.0.0.1 and a free
 * port, serving a database made from the shipped SQL. Runs from the working folder (work/): its
 * options.dat is switched to the server for the run and put back afterwards. The steps build on
 * each other, in the order of their names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkTest {

    /**
     * The running server; serve replaces it after a restart.
     */
    static NetworkServerControl server;
    static String dbPath;
    static File keeperFile = new File("res/ps.rec");
    /**
     * Slot 3 is filled in startServer with the user folder's options.dat, which is known only
     * after USE_SERVER is set.
     */
    static File[] files = {new File("options.dat"), new File("client_connection.dat"), keeperFile, null};
    /**
     * The original bytes of each file, or null where the file did not exist.
     */
    static byte[][] kept = new byte[files.length][];

    @BeforeClass
    public static void startServer() throws Exception {
        // The database SickListDB160 sits in the folder that TestDb.create() returns.
        dbPath = new File(TestDb.create(), "SickListDB160").getPath();
        // Port 0 asks for any free port; the socket is closed so that Derby can bind it, and the
        // port goes into ProgramOptions.dbPort for serve, url and the program.
        ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        ProgramOptions.dbPort = Integer.toString(socket.getLocalPort());
        socket.close();
        serve();
        // options.dat is backed up before USE_SERVER is written into it.
        kept[0] = Files.readAllBytes(files[0].toPath());
        ProgramOptions programOptions = new ProgramOptions();
        programOptions.getProgrammProperties().setProperty("USE_SERVER", "TRUE");
        programOptions.updateProgrammProperties();
        // the user options of the network version
        files[3] = new File(new ProgramOptions().getUserFolder(), "options.dat");
        // Index 0 was kept above; the other files are backed up, or marked null when absent, and
        // then deleted, so the steps begin without them.
        for (int i = 1; i < files.length; i++) {
            kept[i] = files[i].exists() ? Files.readAllBytes(files[i].toPath()) : null;
            files[i].delete();
        }
    }

    /** Starts the server on the chosen port and waits until it answers. */
    static void serve() throws Exception {
        server = new NetworkServerControl(InetAddress.getByName("127.0.0.1"), Integer.parseInt(ProgramOptions.dbPort));
        server.start(null);
        // Pings every 100 ms; after 52 failures, about five seconds, the last error is thrown.
        for (int i = 0; ; i++) {
            try {
                server.ping();
                break;
            } catch (Exception e) {
                if (i > 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // A null backup means the file did not exist before the run, so it is deleted; any other
        // file gets its old bytes back.
        for (int i = 0; i < files.length; i++) {
            if (kept[i] == null) {
                files[i].delete();
            } else {
                Files.write(files[i].toPath(), kept[i]);
            }
        }
        // Runs last, after the files are back, and also after step 8 has restarted the server.
        server.shutdown();
    }

    static String url(String host, String path) {
        return "jdbc:derby://" + host + ":" + ProgramOptions.dbPort + "/" + path;
    }

    /** Sets the dialog's host and path fields and presses the test button; gives the status. */
    static String test(Object dialog, String host, String path) throws Exception {
        ((JTextField) SettingsTest.get(dialog, "serverIpField")).setText(host);
        ((JTextField) SettingsTest.get(dialog, "dbPathField")).setText(path);
        ((JButton) SettingsTest.get(dialog, "testConnectionButton")).doClick();
        // The status label's text after the test button has run.
        return ((JLabel) SettingsTest.get(dialog, "statusLabel")).getText();
    }

    /** Before the connection file is written, the dialog's test says the connection failed. */
    @Test
    public void step0WithoutTheConnectionFileTheTestFails() throws Exception {
        assertEquals("Ошибка при установке соединения", test(new ClientSettingsDialog(null, true), "127.0.0.1", dbPath));
    }

    @Test
    public void step1ConnectionDialogUntilTheSettingsReachTheServer() throws Exception {
        new DatabaseUpgrader().closeConnection();
        ConnectionSettings settings = new ConnectionSettings();
        String first = settings.getConnectionProperties().getProperty("hibernate.connection.url");
        // Before anything is saved, the settings give this default URL.
        assertEquals("jdbc:derby://localhost:1527/C:\\JavaApplications\\ServerDB\\Databases\\SickListDB160", first);
        // The Derby client driver is registered for that URL.
        assertEquals("org.apache.derby.jdbc.ClientDriver", DriverManager.getDriver(first).getClass().getName());

        NetworkSettingsDialog dialog = new NetworkSettingsDialog(null, true);
        // The same path with an added "x" does not exist and fails; the real one succeeds.
        assertEquals("Ошибка при установке соединения", test(dialog, "127.0.0.1", dbPath + "x"));
        assertEquals("Соединение успешно установлено", test(dialog, "127.0.0.1", dbPath));
        ((JButton) SettingsTest.get(dialog, "okButton")).doClick();
        // OK has saved the settings, and reloading reads the new URL back.
        settings.reloadConnectionProperties();
        assertEquals(url("127.0.0.1", dbPath), settings.getConnectionProperties().getProperty("hibernate.connection.url"));
        assertTrue(settings.testConnection(url("127.0.0.1", dbPath)));

        // Hibernate starts on the saved settings, and the version is read from the database built
        // from the SQL.
        HibernateUtil.initHibernate();
        assertEquals("1.6.39", settings.getDatabaseVersion());
    }

    @Test
    public void step2ThisComputerIsRegistered() throws Exception {
        ConnectionSettings settings = new ConnectionSettings();
        // Registration gives this computer code 1 and a marker named "Компьютер №1".
        assertFalse(settings.isClientRegistered());
        settings.registerThisComputer();
        assertTrue(settings.isClientRegistered());
        assertEquals("1", new ProgramOptions().getUserProperties().getProperty("CLIENT_CODE"));
        assertEquals("Компьютер №1", ((Marker) new MarkerDao().findByClientCode(1).get(0)).getClientName());
        assertEquals("Пользователь: Компьютер №1", settings.getClientLabel());
    }

    @Test
    public void step3NetworkSettingsAreTestedAndSaved() throws Exception {
        ClientSettingsDialog dialog = new ClientSettingsDialog(null, true);
        // The client dialog makes the same checks; OK saves the server address and renames the
        // marker of code 1.
        assertEquals("Ошибка при установке соединения", test(dialog, "127.0.0.1", dbPath + "x"));
        assertEquals("Соединение успешно установлено", test(dialog, "127.0.0.1", dbPath));
        ((JTextField) SettingsTest.get(dialog, "clientNameField")).setText("Регистратура");
        ((JButton) SettingsTest.get(dialog, "okButton")).doClick();
        assertEquals("127.0.0.1", new ProgramOptions().getProgrammProperties().getProperty("SERVER_IP"));
        assertEquals("Регистратура", ((Marker) new MarkerDao().findByClientCode(1).get(0)).getClientName());
    }

    /** Fills the dialog's named text or password fields (field, text, ...) and presses the button. */
    static Function<JDialog, String> fill(final String button, final String... fields) {
        return d -> {
            try {
                // Fields come as name/text pairs, hence the step of 2.
                for (int i = 0; i < fields.length; i += 2) {
                    ((JTextField) SettingsTest.get(d, fields[i])).setText(fields[i + 1]);
                }
            } catch (Exception e) {
                // Any error from reading a field is rethrown unchecked, so the step can be a
                // Function.
                throw new IllegalStateException(e);
            }
            // The button is then pressed through a queued click, as ExcelExportTest.click does.
            return ExcelExportTest.click(button).apply(d);
        };
    }

    @SafeVarargs
    static List<String> click(JButton button, Function<JDialog, String>... steps) throws Exception {
        // Queued, so the button's dialogs open on the event thread while this thread waits for the
        // steps.
        SwingUtilities.invokeLater(button::doClick);
        List<String> answers = DialogDriver.work(steps).get();
        // This empty task runs only after the events queued before it, so the button's handler has
        // finished on return.
        SwingUtilities.invokeAndWait(() -> { });
        return answers;
    }

    @Test
    public void step4AdminLogsInWithThePasswordChangesItAndTheLoginMode() throws Exception {
        LoginDialog login = new LoginDialog(null, true);
        JButton toggle = (JButton) SettingsTest.get(login, "loginButton");
        // A wrong password: the answers are the password dialog's title and then the refusal
        // message, closed with "OK".
        List<String> wrong = click(toggle, fill("OK", "passwordField", "secret"), ExcelExportTest.click("OK"));
        assertEquals("<html>Пароль неверный</html>", wrong.get(1));
        assertFalse(PassKeeper.getInstance().isAdmin());
        // The password "admin" makes the user an administrator.
        click(toggle, fill("OK", "passwordField", "admin"));
        assertTrue(PassKeeper.getInstance().isAdmin());

        click((JButton) SettingsTest.get(login, "changePasswordButton"), fill("OK", "oldPasswordField", "admin",
                "newPasswordField", "новый", "repeatPasswordField", "новый"));
        // The new password is stored as the client name of the free marker.
        assertEquals("новый", new MarkerDao().findFreeMarker().getClientName());

        ((JRadioButton) SettingsTest.get(login, "passRadio")).setSelected(true);
        ((JButton) SettingsTest.get(login, "okButton")).doClick();
        // passRadio and OK save the PassKeeper to res/ps.rec, zipped, which is read back here.
        ObjectSaver saved = new ObjectSaver(keeperFile.getAbsoluteFile());
        saved.setUseZip(true);
        assertEquals(PassKeeper.LOGIN_PASS, ((PassKeeper) saved.restoreObject()).getEntering());
    }

    @Test
    public void step4bWithoutAFreeMarkerTheNewPasswordIsStillKept() throws Exception {
        Transaction t = HibernateUtil.getCurrentSession().beginTransaction();
        // Deletes the marker with client code -1 before the change; the old password is "новый"
        // from step 4.
        HibernateUtil.getCurrentSession().createQuery("delete from Marker where clientCode = -1").executeUpdate();
        t.commit();
        click((JButton) SettingsTest.get(new LoginDialog(null, true), "changePasswordButton"), fill("OK", "oldPasswordField", "новый",
                "newPasswordField", "третий", "repeatPasswordField", "третий"));
        // The free marker is found again and holds the new password.
        assertEquals("третий", new MarkerDao().findFreeMarker().getClientName());
    }

    @Test
    public void step5ClientAccessChangesTheIdAndNameAndRefusesANonNumericId() throws Exception {
        ClientAccessDialog access = new ClientAccessDialog(null, true);
        JButton change = (JButton) SettingsTest.get(access, "changeButton");
        // "abc" is refused, and "Да" leaves without saving.
        List<String> refused = click(change, fill("ОК", "computerNameField", "Кабинет 5", "accessIdField", "abc"), ExcelExportTest.click("Да"));
        assertEquals("<html>Идентификатор доступа к базе данных может быть только числовым. Выйти без сохранения?</html>", refused.get(1));
        // The padded " 12 " is accepted; code 12 ends up both in the marker and in CLIENT_CODE.
        click(change, fill("ОК", "computerNameField", "Кабинет 5", "accessIdField", " 12 "));
        Marker marker = new MarkerDao().findById(Integer.parseInt(new ProgramOptions().getUserProperties().getProperty("CLIENT_COMP_ID")));
        assertEquals("Кабинет 5 12", marker.getClientName() + " " + marker.getClientCode());
        assertEquals("12", new ProgramOptions().getUserProperties().getProperty("CLIENT_CODE"));
    }

    @Test
    public void step5bClientAccessSavesAComputerWithoutAStoredRecordId() throws Exception {
        ProgramOptions options = new ProgramOptions();
        // With CLIENT_COMP_ID removed, saving must still write a record id back.
        options.getUserProperties().remove("CLIENT_COMP_ID");
        options.updateUserProperties();
        click((JButton) SettingsTest.get(new ClientAccessDialog(null, true), "changeButton"), fill("ОК", "computerNameField", "Кабинет 6", "accessIdField", "12"));
        Marker marker = new MarkerDao().findById(Integer.parseInt(new ProgramOptions().getUserProperties().getProperty("CLIENT_COMP_ID")));
        assertEquals("Кабинет 6 12", marker.getClientName() + " " + marker.getClientCode());
    }

    @Test
    public void step6ConversionStampsEveryBlankWithThisClientsCode() throws Exception {
        // Two January blanks of this year, stored before the conversion.
        Blank blank = ExcelExportTest.blank("300000000001", "ЗАЙЦЕВ", 5);
        ExcelExportTest.blank("300000000002", "ВОЛКОВ", 6);
        ConvertDialog convert = new ConvertDialog(null, true);
        // The only dialog is the success message.
        List<String> done = click((JButton) SettingsTest.get(convert, "convertButton"), ExcelExportTest.click("OK"));
        assertEquals("<html>Преобразование успешно завершено</html>", done.get(0));

        Calendar year = Calendar.getInstance();
        year.setTime(blank.getDateGive());
        // From 1 January of the blank's year to the same day a year later.
        year.set(Calendar.DAY_OF_YEAR, 1);
        Date start = year.getTime();
        year.add(Calendar.YEAR, 1);
        // Both blanks carry code 12, set in step 5, and none carry 13.
        assertEquals(2, new BlankDao().findSickListsByDate(start, year.getTime(), 12).size());
        assertEquals(0, new BlankDao().findSickListsByDate(start, year.getTime(), 13).size());
        assertEquals(Integer.valueOf(12), new BlankDao().findBlankByNumber("300000000001").getClientCode());
    }

    /** A computer name longer than its column is not saved, and the save says so. */
    @Test
    public void step7AMarkerThatIsNotSavedIsReported() throws Exception {
        Marker marker = (Marker) new MarkerDao().findByClientCode(12).get(0);
        // 6 copies of a 10-character text make 60 characters.
        marker.setClientName(String.join("", Collections.nCopies(6, "Кабинет 5 ")));
        assertFalse(new MarkerDao().save(marker));
        // The stored name is unchanged.
        assertEquals("Кабинет 5", ((Marker) new MarkerDao().findByClientCode(12).get(0)).getClientName());
    }

    /** The server stops before a start's first query: the marker lookup answers null. */
    @Test
    public void step8AStoppedServerGivesNoMarker() throws Exception {
        // The server stops before Hibernate starts again; finally restarts it so that stopServer
        // can shut it down.
        server.shutdown();
        try {
            HibernateUtil.initHibernate();
            assertNull(new MarkerDao().findFreeMarker());
        } finally {
            serve();
        }
    }
}
