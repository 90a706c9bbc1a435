package unnamed;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.derby.tools.ij;

import zenvator.doctors.Doctor;
import zenvator.utilities.HibernateUtil;

/**
 * Test helper: a fresh SickListDB160 made from the shipped SQL with Derby's ij in a temporary
 * folder, with ProgramOptions and HibernateUtil pointed at it (local mode).
 */
public class TestDb {

    /**
     * Returns the temporary folder that holds the database.
     */
    public static File create() throws Exception {
        // A new folder on each call, so each test class that calls it gets an empty database.
        File dir = Files.createTempDirectory("zenvator").toFile();
        // Set before Derby first boots, which is when it reads where to write its log.
        System.setProperty("derby.stream.error.file", new File(dir, "derby.log").getPath());
        ProgramOptions.initDbSettings();
        // Set after initDbSettings, so the test folder is the one used.
        ProgramOptions.dbUrl = "jdbc:derby:" + new File(dir, "SickListDB160").getPath();
        Connection connection = DriverManager.getConnection(ProgramOptions.dbUrl + ";create=true",
                ProgramOptions.dbUser, ProgramOptions.dbPassword);
        OutputStream out = Files.newOutputStream(new File(dir, "ij.log").toPath());
        // runScript returns the number of failed statements.
        int errors = ij.runScript(connection, TestDb.class.getResourceAsStream("/zenvator/sql/SickListDB160.sql"),
                "UTF-8", out, "UTF-8");
        out.close();
        connection.close();
        if (errors != 0) {
            throw new IllegalStateException(errors + " errors in the SQL, see " + dir + "/ij.log");
        }
        // Hibernate is set up only once the schema exists.
        HibernateUtil.initHibernate();
        return dir;
    }

    /** Saves the doctor Петров Иван Сергеевич, терапевт, that the forms' doctor lists offer. */
    static void saveDoctor() {
        Doctor doctor = new Doctor();
        doctor.setSurname("Петров");
        doctor.setName("Иван");
        doctor.setPatronymic("Сергеевич");
        doctor.setPost("терапевт");
        new DoctorDao().saveDoctor(doctor);
    }
}
