package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * Keeps a second copy of the program from starting in the same working folder: the embedded
 * database can be opened by one process only. The first copy locks the file ZenvaTor.lck there and
 * holds the lock until it ends.
 */
public class LaunchGuard {

    /**
     * Kept in a static field so the lock stays referenced while the program runs.
     */
    private static FileLock lock;

    /**
     * True while another process holds the lock of the working folder.
     */
    public static boolean isLaunchForbidden() throws IOException {
        // "rw" creates the file if it is absent. A second call in the same process throws
        // OverlappingFileLockException instead of returning true.
        lock = new RandomAccessFile("ZenvaTor.lck", "rw").getChannel().tryLock();
        return lock == null;
    }
}
