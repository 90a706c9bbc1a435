/*
 * Checks the tabs of the settings dialog end to end on the test database. Each test opens a fresh
 * SettingsDialogController, reaches its private panels and fields by reflection, changes them and
 * presses OK. It then reopens the dialog or reads the stored options to see the values again. The
 * counter saved records calls to the save callback. The program options file is copied before the
 * class and written back after it, because OK changes it. The doctor and workplace tabs are driven
 * through their buttons, and the dialogs those buttons open are answered by step functions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.colorLine.TableRowColor;

import zenvator.worktable.Workplace;

/**
 * The tabs of «Сервис › Настройки...», through SettingsDialogController and its panels on a test
 * database, the dialog's OK button saving them into the user options file.
 */
public class SettingsTest {

    /**
     * Counts calls to the callback passed in by open(), across every test of the class.
     */
    static int saved;
    /**
     * A relative path, so it names options.dat in the folder the tests run from.
     */
    static File programOptions = new File("options.dat");
    /**
     * Bytes of options.dat taken before any test runs, written back once all tests are done.
     */
    static byte[] kept;

    /** OK saves the network switch into the working folder's options.dat, put back afterwards. */
    @BeforeClass
    public static void createDatabase() throws Exception {
        // One database serves every test of the class, so rows one test leaves behind are still
        // there in the next.
        TestDb.create();
        // Files.readAllBytes throws if options.dat is absent, so the file must exist before the
        // class starts.
        kept = Files.readAllBytes(programOptions.toPath());
    }

    @AfterClass
    public static void restoreProgramOptions() throws Exception {
        // Restores the file byte for byte, undoing every OK pressed by the tests.
        Files.write(programOptions.toPath(), kept);
    }

    /**
     * getDeclaredField looks only in the owner's own class. A field declared in a superclass is
     * not found, and NoSuchFieldException is thrown.
     */
    static Object get(Object owner, String field) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        // Lifts the private access check so the field can be read.
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Builds a controller with no parent and a callback that only counts. Panels are therefore
     * filled from what is stored, not from another test's unsaved edits.
     */
    static SettingsDialogController open() {
        return new SettingsDialogController(null, o -> saved++);
    }

    static void ok(SettingsDialogController c) throws Exception {
        ((SettingsPanel) get(c, "contentPanel")).getOkButton().doClick();
    }

    /** Clicks the button, answers the dialogs it opens with the steps; gives their answers. */
    @SafeVarargs
    static List<String> click(JPanel panel, String button, Function<JDialog, String>... steps) throws Exception {
        // The click is queued on the Swing thread, so this thread stays free to answer the dialogs
        // it opens.
        SwingUtilities.invokeLater(DialogDriver.find(panel, JButton.class, button)::doClick);
        // Future.get with no timeout blocks until every step has answered its dialog.
        List<String> answers = DialogDriver.work(steps).get();
        // An empty task run and waited for on the Swing thread. It returns only after the events
        // queued ahead of it, such as the rest of the button's handling, have run.
        SwingUtilities.invokeAndWait(() -> { });
        return answers;
    }

    /** Fills the named fields (name, text, ...) and presses OK. */
    static Function<JDialog, String> fill(final String... fields) {
        // Fields come in name and value pairs: fill("POST", "хирург") sets the POST field to
        // хирург. An odd count makes fields[i + 1] throw ArrayIndexOutOfBoundsException.
        return d -> {
            for (int i = 0; i < fields.length; i += 2) {
                DialogDriver.find(d, JTextField.class, fields[i]).setText(fields[i + 1]);
            }
            // The form is confirmed through the button named BTN_OK, and that press's result is
            // the step's answer.
            return ExcelExportTest.click("BTN_OK").apply(d);
        };
    }

    @Test
    public void generalSettingsAreSavedAndShownAgain() throws Exception {
        SettingsDialogController c = open();
        SettingsPanel p = (SettingsPanel) get(c, "contentPanel");
        ((JTextField) get(p, "hospitalNameField")).setText("ГБУЗ Городская больница");
        ((JTextField) get(p, "innField")).setText("7701000000");
        JCheckBox caps = (JCheckBox) get(p, "capsCheck");
        // The box is toggled from whatever state it had, so the test holds for any stored starting
        // value.
        boolean capsBefore = caps.isSelected();
        caps.doClick();
        int before = saved;
        ok(c);
        // OK must call the save callback exactly once.
        assertEquals(before + 1, saved);

        // A new controller reads from storage. Seeing the values here shows they were saved, not
        // merely kept in the old panel.
        p = (SettingsPanel) get(open(), "contentPanel");
        assertEquals("ГБУЗ Городская больница", ((JTextField) get(p, "hospitalNameField")).getText());
        assertEquals("7701000000", ((JTextField) get(p, "innField")).getText());
        assertEquals(!capsBefore, ((JCheckBox) get(p, "capsCheck")).isSelected());
    }

    @Test
    public void doctorsAreAddedFoundEditedAndDeleted() throws Exception {
        // The doctors tab is reached through the controller's private doctorController field.
        DoctorManagementController dm = (DoctorManagementController) get(open(), "doctorController");
        JPanel panel = dm.getPanel();
        JTable table = ((DoctorSearchPanel) panel).getDoctorTable();
        // Five name and value pairs fill the new doctor's form. The table then shows surname, name
        // and patronymic joined in column 1.
        click(panel, "BTN_NEW", fill("SURNAME", "Петров", "NAME", "Иван", "PATRONYMIC", "Сергеевич", "POST", "терапевт", "NUMBER_ST", "77"));
        assertEquals(1, table.getRowCount());
        assertEquals("Петров Иван Сергеевич", table.getValueAt(0, 1));

        // Two steps: the first fills a form with an empty surname and presses OK, and the second
        // leaves with «Выйти без сохранения». refused.get(1) is the second step's answer, the
        // refusal text.
        List<String> refused = click(panel, "BTN_NEW", fill("SURNAME", "", "NAME", "Анна", "PATRONYMIC", "Ивановна", "POST", "хирург", "NUMBER_ST", "78"),
                ExcelExportTest.click("Выйти без сохранения"));
        assertEquals("<html>Сохранение невозможно, так как не заполнены основные поля: не введена фамилия</html>", refused.get(1));

        // The lower-case «сид» must find nothing, while «пет» below still finds «Петров».
        DialogDriver.find(panel, JTextField.class, "TXT_SEARCH").setText("сид");
        click(panel, "BTN_SEARCH");
        assertEquals(0, table.getRowCount());
        DialogDriver.find(panel, JTextField.class, "TXT_SEARCH").setText("пет");
        click(panel, "BTN_SEARCH");
        assertEquals(1, table.getRowCount());

        // Edit and delete act on the selected row, so row 0 is selected before each.
        table.setRowSelectionInterval(0, 0);
        // Only POST is changed, and it shows in column 2.
        click(panel, "BTN_EDIT", fill("POST", "хирург"));
        assertEquals("хирург", table.getValueAt(0, 2));

        table.setRowSelectionInterval(0, 0);
        // The deletion asks for confirmation, answered «Да».
        click(panel, "BTN_DELETE", ExcelExportTest.click("Да"));
        assertEquals(0, table.getRowCount());
        // The DAO query shows the doctor is gone from the database, not only from the table.
        assertEquals(0, new DoctorDao().findAllDoctors().size());
    }

    @Test
    public void doctorWithoutSurnameAndNameIsNotSaved() throws Exception {
        JPanel panel = ((DoctorManagementController) get(open(), "doctorController")).getPanel();
        List<String> refused = click(panel, "BTN_NEW", fill("SURNAME", "", "NAME", "", "PATRONYMIC", "Ивановна", "POST", "хирург", "NUMBER_ST", "79"),
                ExcelExportTest.click("Выйти без сохранения"));
        // With both surname and name empty, the message still names only the missing surname.
        assertEquals("<html>Сохранение невозможно, так как не заполнены основные поля: не введена фамилия</html>", refused.get(1));
    }

    @Test
    public void workplacesAreAddedFoundEditedAndDeleted() throws Exception {
        JPanel panel = ((WorkplaceController) get(open(), "workplaceController")).getPanel();
        JTable table = ((WorkplaceListPanel) panel).getTable();
        // A complete workplace is stored first, so the search below has something to find.
        click(panel, "BTN_NEW", fill("WORKNAME_FULL", "ООО Ромашка", "WORKNAME_SHORT", "Ромашка"));
        // An empty short name is refused, with the reason appended to the message, and the refusal
        // is answered with «ОК».
        List<String> refused = click(panel, "BTN_NEW", fill("WORKNAME_FULL", "ЗАО Лютик", "WORKNAME_SHORT", ""),
                ExcelExportTest.click("ОК"));
        assertEquals("<html>Сохранение невозможно ввиду ошибки. не введено сокращенное наименование организации</html>", refused.get(1));
        DialogDriver.find(panel, JTextField.class, "TXT_SEARCH").setText("ооо");
        click(panel, "BTN_SEARCH");
        // Only the first workplace was saved, so the search finds one row.
        assertEquals(1, table.getRowCount());

        table.setRowSelectionInterval(0, 0);
        click(panel, "BTN_EDIT", fill("WORKNAME_SHORT", "Ромашка-2"));
        // The short name shows in column 1.
        assertEquals("Ромашка-2", table.getValueAt(0, 1));

        table.setRowSelectionInterval(0, 0);
        click(panel, "BTN_DELETE", ExcelExportTest.click("Да"));
        assertEquals(0, table.getRowCount());
    }

    /** A full name longer than its column is refused; the workplaces are still listed afterwards. */
    @Test
    public void aRefusedWorkplaceLeavesTheListWorking() throws Exception {
        Workplace tooLong = new Workplace();
        // Thirty copies of the 11-character «ОАО Василёк» make a 330-character full name.
        tooLong.setFullName(String.join("", Collections.nCopies(30, "ОАО Василёк")));
        tooLong.setShortName("Василёк");
        WorkplaceDao dao = new WorkplaceDao();
        try {
            dao.saveWorkplace(tooLong);
            // Reached only if the save went through, and it fails the test.
            fail("saved");
        } catch (RuntimeException refused) {
            // the database refuses the name
        }
        // Nothing of that name is listed, and the DAO still answers a query after the refused
        // save.
        assertEquals(0, dao.findWorkplacesByName("ОАО Василёк").size());
    }

    /** The check answers OK for a workplace with both names, NOT_OK with the reason otherwise. */
    @Test
    public void theWorkplaceCheckAnswersOkOnlyWithBothNames() {
        WorkplaceVerifier verifier = new WorkplaceVerifier();
        Workplace workplace = new Workplace();
        workplace.setFullName("ООО Ромашка");
        // With only the full name set, the check answers NOT_OK and keeps the reason for
        // getCheckString.
        assertEquals(WorkplaceVerifier.NOT_OK, verifier.checkWorkplace(workplace));
        assertEquals("не введено сокращенное наименование организации", verifier.getCheckString());
        workplace.setShortName("Ромашка");
        assertEquals(WorkplaceVerifier.OK, verifier.checkWorkplace(workplace));
        // After a passing check the reason from the earlier failing call is cleared to an empty
        // string.
        assertEquals("", verifier.getCheckString());
    }

    @Test
    public void arrowsAndScaleMoveTheMarkAndTheShiftIsSaved() throws Exception {
        SettingsDialogController c = open();
        MarginSettingsPanel m = (MarginSettingsPanel) get(c, "matrixSettings");
        // Starting margins come from the options as stored, whatever earlier tests saved.
        double left = m.getLeftMarginMm(), top = m.getTopMarginMm();
        ((JButton) get(m, "rightButton")).doClick();
        ((JButton) get(m, "upButton")).doClick();
        // The right arrow adds to the left margin, and the up arrow takes away from the top
        // margin.
        assertTrue(m.getLeftMarginMm() > left);
        assertTrue(m.getTopMarginMm() < top);
        ((JComboBox) get(m, "scaleCombo")).setSelectedItem("110%");
        ok(c);
        Properties props = new ProgramOptions().getUserProperties();
        // The margins are stored as Double.toString text under DX and DY, and the scale item text
        // is stored under SCALE.
        assertEquals(Double.toString(m.getLeftMarginMm()), props.getProperty("DX"));
        assertEquals(Double.toString(m.getTopMarginMm()), props.getProperty("DY"));
        assertEquals("110%", props.getProperty("SCALE"));
    }

    @Test
    public void theShiftIsShownInMillimetres() throws Exception {
        MarginSettingsPanel m = (MarginSettingsPanel) get(open(), "matrixSettings");
        ((JButton) get(m, "rightButton")).doClick();
        String left = ((JLabel) get(m, "leftMarginLabel")).getText(), top = ((JLabel) get(m, "topMarginLabel")).getText();
        // The regex strips everything outside <b>…</b>, leaving the number. It must equal the
        // margin rounded to one decimal: 8.46 mm gives round(84.6) = 85, shown as 8.5.
        assertEquals(Math.round(m.getLeftMarginMm() * 10) / 10.0, Double.parseDouble(left.replaceAll(".*<b>|</b>.*", "")), 0);
        assertEquals(Math.round(m.getTopMarginMm() * 10) / 10.0, Double.parseDouble(top.replaceAll(".*<b>|</b>.*", "")), 0);
    }

    @Test
    public void opensOnAnOptionsFileWithoutShift() throws Exception {
        ProgramOptions options = new ProgramOptions();
        // DX and DY are removed from the stored options, so the next panel opens on a file without
        // a shift.
        options.getUserProperties().remove("DX");
        options.getUserProperties().remove("DY");
        options.updateUserProperties();
        MarginSettingsPanel m = (MarginSettingsPanel) get(open(), "matrixSettings");
        // Without DX the left margin falls back to 8.4 mm, within 0.01.
        assertEquals(8.4, m.getLeftMarginMm(), 0.01);
        options.resetDefaultOptions();
    }

    @Test
    public void fontAndSizeAreSavedAndResetRestoresTheDefaults() throws Exception {
        SettingsDialogController c = open();
        PrinterFontPanel f = (PrinterFontPanel) get(c, "fontSettings");
        ((JComboBox) get(f, "fontCombo")).setSelectedItem("Serif");
        ((JComboBox) get(f, "sizeCombo")).setSelectedItem("11");
        ok(c);
        f = (PrinterFontPanel) get(open(), "fontSettings");
        // A new dialog shows the saved Serif at size 11.
        assertEquals("Serif 11", f.getFontName() + " " + f.getFontSize());
        ((JButton) get(f, "resetButton")).doClick();
        // Reset changes the panel back to Monospaced 9 without OK being pressed.
        assertEquals("Monospaced 9", f.getFontName() + " " + f.getFontSize());
    }

    @Test
    public void aRowColourColoursTheRowsOfItsState() throws Exception {
        SettingsDialogController c = open();
        ((TableRowColor) get(get(c, "rowColorPanel"), "badRowColor")).setColor(0xFFFF0000, 0xFF0000FF);
        ok(c);
        assertEquals(0xFFFF0000, RowColors.rowBad.first);
        assertEquals(0xFF0000FF, RowColors.rowBad.second);
    }

    @Test
    public void switchingTheModeAsksSavesUseServerAndEnds() throws Exception {
        // A one-element array, so the anonymous security manager can record the exit status.
        final int[] exit = {-1};
        SettingsDialogController c = open();
        SettingsPanel p = (SettingsPanel) get(c, "contentPanel");
        // The mode opposite to the stored one is selected, so the change always differs from the
        // current setting.
        boolean server = new ConnectionSettings().isServerUsed();
        ((JRadioButton) get(p, server ? "embeddedDbRadio" : "serverDbRadio")).setSelected(true);
        // Allows every permission but turns System.exit into a SecurityException after noting its
        // status, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // OK is queued on the Swing thread because the restart notice it opens must be
            // answered from this thread.
            SwingUtilities.invokeLater(p.getOkButton()::doClick);
            List<String> asked = DialogDriver.work(ExcelExportTest.click("Выйти из программы")).get();
            assertEquals("<html>После внесенных изменений программу необходимо перезапустить</html>", asked.get(0));
            // Waits for the rest of OK's handling, where the exit is attempted.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(0, exit[0]);
            // The switched mode is stored before the exit is attempted.
            assertEquals(!server, new ConnectionSettings().isServerUsed());
        } finally {
            // Removed in finally, so no later code runs with exit blocked.
            System.setSecurityManager(null);
        }
    }
}
