package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A second copy of the program started from the same working folder is refused while the first
 * runs. Each copy is a separate process started in the folder, as the program is.
 */
public class LaunchGuardTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A copy: prints the guard's answer and holds its lock until its input closes. */
    public static void main(String[] args) throws Exception {
        // Prints the guard's answer, then blocks on its input so the process, and the lock with
        // it, stays alive.
        System.out.println(LaunchGuard.isLaunchForbidden());
        System.in.read();
    }

    @Test
    public void secondCopyInSameFolderIsForbidden() throws Exception {
        File dir = tmp.newFolder();
        Process first = start(dir);
        assertEquals("false", answer(first));
        // The second copy starts while the first still runs in the same folder.
        Process second = start(dir);
        assertEquals("true", answer(second));
        // Closing each copy's input lets it exit. The waits make sure both are gone before the
        // third starts.
        second.getOutputStream().close();
        first.getOutputStream().close();
        first.waitFor();
        second.waitFor();
        Process third = start(dir);
        assertEquals("false", answer(third));
        third.getOutputStream().close();
        third.waitFor();
    }

    private static Process start(File dir) throws Exception {
        // Starts this class's main with the same Java and class path, with the folder as its
        // working directory.
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), LaunchGuardTest.class.getName()).directory(dir).start();
    }

    private static String answer(Process p) throws Exception {
        // Only the first line is read: the guard's answer.
        return new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
    }
}
