package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The start with the argument "update", run as its own process in a working folder: on a database
 * without a version marker and without the CONTINUATION column, which is found only after the
 * upgrader was made (a _SickListDB160 copy that the start renames back), the upgrade steps run,
 * the version is written to the database and to options.dat, and the program exits.
 */
public class UpdateStartTest {

    @Test
    public void updateArgumentUpgradesTheDatabaseAndExits() throws Exception {
        File dir = TestDb.create();
        Connection db = DriverManager.getConnection(ProgramOptions.dbUrl, ProgramOptions.dbUser, ProgramOptions.dbPassword);
        // Without the marker row of code -2 the database has no version.
        db.createStatement().execute("DELETE FROM MARKER WHERE CLIENT_CODE = -2");
        db.createStatement().execute("ALTER TABLE SICK_LIST DROP COLUMN CONTINUATION");
        db.close();
        // An embedded Derby database is booted by one process at a time; shut down here so it can
        // be renamed and the child process can open it.
        shutdown();
        // The start renames _SickListDB160 back before upgrading.
        assertTrue(new File(dir, "SickListDB160").renameTo(new File(dir, "_SickListDB160")));
        // Properties files load as ISO-8859-1; this options.dat has no UPDATE_KEY and runs in
        // local mode.
        Files.write(new File(dir, "options.dat").toPath(), "USE_SERVER=false\n".getBytes("ISO-8859-1"));
        updateAndCheck(dir);
    }

    /** A database and options of 1.6.9, a patch of one digit, are older than 1.6.39 and upgraded. */
    @Test
    public void aOneDigitPatchVersionIsOlderAndUpgraded() throws Exception {
        File dir = TestDb.create();
        Connection db = DriverManager.getConnection(ProgramOptions.dbUrl, ProgramOptions.dbUser, ProgramOptions.dbPassword);
        // As text "1.6.9" would sort after "1.6.39"; by number the patch 9 is below 39, so an
        // upgrade is due.
        db.createStatement().execute("UPDATE MARKER SET CLIENT_NAME = '1.6.9' WHERE CLIENT_CODE = -2");
        db.createStatement().execute("ALTER TABLE SICK_LIST DROP COLUMN CONTINUATION");
        db.close();
        shutdown();
        Files.write(new File(dir, "options.dat").toPath(), "USE_SERVER=false\nUPDATE_KEY=1.6.9\n".getBytes("ISO-8859-1"));
        updateAndCheck(dir);
    }

    /** Runs the start with "update" in the folder; the database and options.dat are at 1.6.39. */
    private static void updateAndCheck(File dir) throws Exception {
        // The same JVM and class path as the test, in a process of its own since the start ends by
        // exiting.
        ProcessBuilder start = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "zenvator.ZenvaTor", "update");
        start.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt"));
        start.environment().put("APPDATA", dir.getPath());
        Process process = start.start();
        // waitFor returns false on timeout, failing with this message rather than hanging.
        assertTrue("the update run ends", process.waitFor(120, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());

        Properties options = new Properties();
        FileInputStream in = new FileInputStream(new File(dir, "options.dat"));
        options.load(in);
        in.close();
        assertEquals("1.6.39", options.getProperty("UPDATE_KEY"));
        Connection db = DriverManager.getConnection(ProgramOptions.dbUrl, ProgramOptions.dbUser, ProgramOptions.dbPassword);
        // Derby keeps unquoted names in upper case, hence "DBUSER" and "SICK_LIST".
        assertTrue(db.getMetaData().getColumns(null, "DBUSER", "SICK_LIST", "CONTINUATION").next());
        ResultSet version = db.createStatement().executeQuery("SELECT CLIENT_NAME FROM MARKER WHERE CLIENT_CODE = -2");
        assertTrue(version.next());
        assertEquals("1.6.39", version.getString(1));
        db.close();
        // Shut down again so this JVM does not keep holding the database.
        shutdown();
    }

    private static void shutdown() {
        try {
            DriverManager.getConnection(ProgramOptions.dbUrl + ";shutdown=true");
        } catch (SQLException closed) {
            // Derby answers a shutdown with this exception
        }
    }
}
