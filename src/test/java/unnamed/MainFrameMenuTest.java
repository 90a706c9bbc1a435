/*
 * Checks that each control of the main window is wired to its controller job. A Recorder subclass
 * of MainController turns every job into an entry added to a shared list, and it is put into the
 * built frame's controller field. Each control's first action listener is fired directly, and the
 * list must then hold exactly that job's name. The list is cleared before each check, so a control
 * that calls no job, or calls more than one, fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import sun.misc.Unsafe;

/**
 * Each toolbar button, menu item and the close box of the main window reach the controller job
 * their label names. The controller is a recorder made without running its constructor.
 */
public class MainFrameMenuTest {

    /**
     * Shared by every Recorder, since the recorder is made without its constructor; each check
     * clears it first.
     */
    static final List<String> calls = new ArrayList<String>();

    static class Recorder extends MainController {
        Recorder() {
            // Never runs in the test, which makes the instance with allocateInstance.
            super(null);
        }
        @Override public void goBack() { calls.add("goBack"); }
        @Override public void saveForm() { calls.add("saveForm"); }
        @Override public void backToTable() { calls.add("backToTable"); }
        @Override public void openTotalForm() { calls.add("openTotalForm"); }
        @Override public void openExport() { calls.add("openExport"); }
        @Override public void runImport() { calls.add("runImport"); }
        @Override public void exit() { calls.add("exit"); }
        @Override public void openSettings() { calls.add("openSettings"); }
        @Override public void openNetworkSettings() { calls.add("openNetworkSettings"); }
        @Override public void openAuthorization() { calls.add("openAuthorization"); }
        @Override public void openClientAccess() { calls.add("openClientAccess"); }
        @Override public void openConvertDatabase() { calls.add("openConvertDatabase"); }
        @Override public void openAbout() { calls.add("openAbout"); }
        @Override public void checkServerUpdate() { calls.add("checkServerUpdate"); }
    }

    @Test
    public void eachControlReachesItsJob() throws Exception {
        MainFrame frame = new MainFrame();
        // Unsafe is reached through its private theUnsafe field, made accessible by reflection.
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance creates a Recorder without running any constructor, so the
        // MainController constructor, which would be given null, never runs.
        frame.controller = (MainController) ((Unsafe) unsafe.get(null)).allocateInstance(Recorder.class);

        assertJob(frame.getBackButton(), "goBack");
        assertJob(frame.getSaveButton(), "saveForm");
        String[][] jobs = {
            {"Журнал листков", "backToTable"}, {"Отчетные формы", "openTotalForm"},
            {"Экспорт...", "openExport"}, {"Импорт...", "runImport"}, {"Выход", "exit"},
            {"Настройки...", "openSettings"}, {"Сетевые настройки...", "openNetworkSettings"},
            {"Авторизация...", "openAuthorization"}, {"Настройка клиентского доступа...", "openClientAccess"},
            {"Пребразовать базу данных...", "openConvertDatabase"}, {"О программе...", "openAbout"},
            {"Версия 1.4.41", "checkServerUpdate"}};
        // Each menu item is looked up by its label, then checked against its job.
        for (String[] job : jobs) {
            assertJob(item(frame, job[0]), job[1]);
        }

        calls.clear();
        // Sending the close event to the frame must reach exit through its window listener, and
        // nothing else.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertEquals("[exit]", calls.toString());
        frame.dispose();
    }

    private static void assertJob(AbstractButton control, String job) {
        calls.clear();
        // The first listener is called directly, without doClick; the failure message names the
        // control's label and the expected job.
        control.getActionListeners()[0].actionPerformed(new ActionEvent(control, ActionEvent.ACTION_PERFORMED, ""));
        assertEquals(control.getText() + " " + job, "[" + job + "]", calls.toString());
    }

    private static JMenuItem item(MainFrame frame, String text) {
        for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = frame.getJMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                // JMenu.getItem returns null for an entry that is not a JMenuItem, such as a
                // separator.
                if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) {
                    return menu.getItem(i);
                }
            }
        }
        // Fails when no menu has an item with that label.
        throw new AssertionError("no menu item " + text);
    }
}
