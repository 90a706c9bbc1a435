/*
 * Stand-in for the maker's library class ru.medsoftpro.updateProgs.ServerManager (outside code that can't be
 * had). It stands in for the maker's update server, which is not rebuilt: the "server" is a setting pointing
 * at this machine, the system property zenvator.updateServer naming a local text file whose first line is the
 * newest version number (e.g. 1.6.40); none by default. It only compares that number with the one given to
 * setVersion and tells about it. Nothing is sent or downloaded; address, code and program name are only kept.
 */
package ru.medsoftpro.updateProgs;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ServerManager {

    public static final String SERVER_PROPERTY = "zenvator.updateServer";

    private final FrameVersion frameVersion;
    private JFrame frameParent;
    private String adress;
    private String code;
    private String programmName;
    private String version;

    public ServerManager(FrameVersion frameVersion, ProgramProperties properties) {
        this.frameVersion = frameVersion;
    }

    public void setFrameParent(JFrame frame) {
        frameParent = frame;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProgrammName(String name) {
        programmName = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** Quiet check: shows the «Обновление!» menu when the server has a newer version. */
    public void startServerUpdate() {
        String newest = readNewestVersion();
        if (newest != null && isNewer(newest, version) && frameVersion != null) {
            frameVersion.setVisibleVersion(true, "Доступна новая версия " + newest);
        }
    }

    /** Check on request: says whether a newer version is there, or that the server can't be reached. */
    public void startServerForceUpdate() {
        String newest = readNewestVersion();
        JFrame parent = frameParent != null ? frameParent : (frameVersion != null ? frameVersion.getJFrame() : null);
        if (newest == null) {
            JOptionPane.showMessageDialog(parent, "Сервер обновлений недоступен.", "Обновление", JOptionPane.ERROR_MESSAGE);
        } else if (isNewer(newest, version)) {
            JOptionPane.showMessageDialog(parent, "Доступна новая версия " + newest + " (установлена " + version + ").",
                    "Обновление", JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(parent, "Установлена последняя версия программы.", "Обновление",
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** The first line of the file named by zenvator.updateServer, or null when unset or unreadable. */
    private static String readNewestVersion() {
        String path = System.getProperty(SERVER_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
            String line = in.readLine();
            return line == null || line.trim().isEmpty() ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** Compares dotted numbers part by part ("1.6.40" is newer than "1.6.39"); no installed version counts as older. */
    static boolean isNewer(String newest, String installed) {
        if (installed == null) {
            return true;
        }
        String[] a = newest.trim().split("\\."), b = installed.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.replaceAll("\\D", "").isEmpty() ? "0" : part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
