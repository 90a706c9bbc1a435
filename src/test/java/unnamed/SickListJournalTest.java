/*
 * Exercises the sick-list journal through its own buttons, combo boxes and table on a test
 * database. Each test stores a few blanks with the helper blank, opens the journal on January of
 * its year, and clicks. It calls settle to wait for the background load before reading the table
 * or the database. Buttons that show only icons are found by tooltip, and modal dialogs are
 * answered by step functions handed to DialogDriver.work before the click. The recursive find at
 * the end is also used by the other test classes to reach the nth component of a type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Future;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SDataTextFieldWithButton;

import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;

/**
 * The journal's jobs, run through SickListJournalPanel's own controls on a test database. Each
 * test uses blanks of its own year.
 */
public class SickListJournalTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        // One database serves every test, so the blanks of one year stay there for the next test.
        TestDb.create();
    }

    @Test
    public void listsTheBlanksOfThePeriodWithCounts() throws Exception {
        // Two January blanks and one February blank. Only the first is closed and has hospital
        // dates, so January counts 2 in total, 1 for LBL_CLOSE and 1 for LBL_STAC.
        blank("210000000001", "10.01.2021", true, true, null);
        blank("210000000002", "20.01.2021", false, false, null);
        blank("210000000003", "05.02.2021", false, false, null);
        SickListJournalPanel panel = panel("2021");
        JTable table = panel.getTable();
        assertEquals(2, table.getRowCount());
        // newest first, by the «Выдан» column
        assertEquals("210000000002", table.getValueAt(0, 1));
        // The three counter labels are joined by spaces into one string to compare.
        assertEquals("2 1 1", label(panel, "LBL_TOTAL") + " " + label(panel, "LBL_CLOSE") + " " + label(panel, "LBL_STAC"));
        // The helper's setCaseDisability("1") appears in column 4 as «01 - заболевание».
        assertEquals("01 - заболевание", table.getValueAt(0, 4));

        // Moving to the next month reloads in the background, so settle must run before the table
        // is read.
        button(panel, "Следующий месяц").doClick();
        settle();
        assertEquals(1, table.getRowCount());
        assertEquals("210000000003", table.getValueAt(0, 1));
    }

    @Test
    public void closedCasesRadioSwitchesTheRows() throws Exception {
        // Only the first blank is closed and carries a CaseDisease. The finished-cases radio is
        // expected to keep just that one.
        blank("220000000001", "10.01.2022", true, false, new CaseDisease());
        blank("220000000002", "11.01.2022", false, false, null);
        SickListJournalPanel panel = panel("2022");
        button(panel, "ЛН с законченными случаями").doClick();
        settle();
        assertEquals(1, panel.getTable().getRowCount());
        assertEquals("220000000001", panel.getTable().getValueAt(0, 1));
        button(panel, "все листки нетрудоспособности").doClick();
        settle();
        // Switching back to all sheets shows both January blanks again.
        assertEquals(2, panel.getTable().getRowCount());
    }

    @Test
    public void deleteRemovesTheSelectedBlankAfterConfirming() throws Exception {
        Blank blank = blank("230000000001", "10.01.2023", false, false, null);
        SickListJournalPanel panel = panel("2023");
        // The only row of 2023 is selected, and the delete acts on it.
        panel.selectRow(0);
        Future<List<String>> answers = DialogDriver.work(DialogDriver.press("ОК"));
        button(panel, "Удалить ЛН").doClick();
        // Only the fragment «будет удален» of the confirmation text is checked.
        assertTrue(answers.get().get(0).contains("будет удален"));
        settle();
        assertEquals(0, panel.getTable().getRowCount());
        // findBlank returns null once the blank's id is gone from the database.
        assertNull(new BlankDao().findBlank(blank.getId()));
    }

    @Test
    public void deletingADuplicateRestoresItsOriginalOfAnotherMonth() throws Exception {
        Blank original = blank("120000000001", "20.12.2011", false, false, null);
        // The December 2011 original is marked bad and points to the duplicate's number through
        // the correct number.
        original.setBadSickList(true);
        original.setCorrectNumber("120000000002");
        new BlankDao().saveOrUpdateBlank(original);
        Blank duplicate = blank("120000000002", "10.01.2012", false, false, null);
        SickListJournalPanel panel = panel("2012");
        panel.selectRow(0);
        Future<List<String>> answers = DialogDriver.work(DialogDriver.press("ОК"));
        button(panel, "Удалить ЛН").doClick();
        answers.get();
        settle();
        assertEquals(0, panel.getTable().getRowCount());
        assertNull(new BlankDao().findBlank(duplicate.getId()));
        // Deleting the January duplicate must clear the original's bad mark, even though the
        // original lies in another month and is not in the table.
        assertFalse(new BlankDao().findBlank(original.getId()).isBadSickList());
    }

    @Test
    public void backToTheJournalWhoseSelectedSheetIsGone() throws Exception {
        blank("130000000001", "10.01.2013", false, false, null);
        blank("130000000002", "11.01.2013", false, false, null);
        // The whole main controller is built so that goBack has a journal to return to.
        MainController controller = new MainController(null);
        controller.window.setController(controller);
        controller.showPanel(PanelType.PANEL_TABLE);
        SickListJournalPanel panel = period(controller.tablePanel, "2013");
        panel.selectRow(0);
        // Editing leaves the journal for the form, and the selected row is still listed.
        button(panel, "Редактировать ЛН").doClick();
        // meanwhile, at another workplace, the selected sheet moves to February and one more is issued
        Blank moved = new BlankDao().findBlank(panel.getSelectedRow().getId());
        moved.setDateGive(new SimpleDateFormat("dd.MM.yyyy").parse("11.02.2013"));
        new BlankDao().saveOrUpdateBlank(moved);
        blank("130000000003", "12.01.2013", false, false, null);
        // After the reload the selected sheet is in February and a new January sheet is listed, so
        // the old selection cannot be found.
        panel.reload();
        settle();
        controller.goBack();
        // Going back must still show the journal.
        assertTrue(panel.isVisible());
    }

    @Test
    public void continuationDeclinedAtTheOldDateWarningIsNotTaken() throws Exception {
        // The step is used on its own, outside any wizard.
        ContinuationSheetPanel step = new ContinuationSheetPanel(new JFrame());
        ((JTextField) find(step, NumericTextField.class).get(0)).setText("140000000002");
        ((JTextField) find(step, NumericTextField.class).get(1)).setText("140000000001");
        SDataTextField start = (SDataTextField) DialogDriver.findAny(step, SDataTextField.class);
        start.setValue(new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
        // With today's start date the input passes and the step counts as saved.
        step.validateInput();
        assertTrue(step.isSaved());
        start.setValue("01.01.2014");
        // An old start date brings a warning. Answering «Редактировать» keeps the user editing, so
        // the step must not be saved.
        Future<List<String>> warning = DialogDriver.work(DialogDriver.press("Редактировать"));
        step.validateInput();
        warning.get();
        assertFalse(step.isSaved());
    }

    @Test
    public void changeNumberRenumbersTheSelectedBlank() throws Exception {
        Blank blank = blank("240000000001", "10.01.2024", false, false, null);
        SickListJournalPanel panel = panel("2024");
        panel.selectRow(0);
        Future<List<String>> answers = DialogDriver.work(d -> {
            // the first of the dialog's two number fields is the new number
            ((JTextField) find(d, NumericTextField.class).get(0)).setText("240000000099");
            return DialogDriver.press("ОК").apply(d);
        });
        button(panel, "Изменить номер").doClick();
        answers.get();
        settle();
        // The table shows the new number in column 1, and the database holds it for the same id.
        assertEquals("240000000099", panel.getTable().getValueAt(0, 1));
        assertEquals("240000000099", new BlankDao().findBlank(blank.getId()).getNumberSickList());
    }

    @Test
    public void filterIsSetInTheDialogAndApplied() throws Exception {
        // the filter is kept in the working folder: the user's own is put back afterwards
        File file = new File(System.getProperty("user.dir"), "res/filter.dat");
        // The user's filter is copied if it exists and then deleted, so the test starts without a
        // filter.
        byte[] users = file.exists() ? Files.readAllBytes(file.toPath()) : null;
        file.delete();
        try {
            blank("190000000001", "10.03.2019", false, false, null);
            // Both March blanks have the same data except the surname, which for this one becomes
            // Петров.
            Blank otherName = blank("190000000002", "10.03.2019", false, false, null);
            otherName.setSurname("Петров");
            new BlankDao().saveOrUpdateBlank(otherName);
            // A May blank falls outside the first quarter.
            blank("190000000003", "10.05.2019", false, false, null);
            SickListJournalPanel panel = panel("2019");
            // Holds the filter dialog so the second step, run inside the interval dialog, can
            // press the filter's OK.
            JDialog[] filterDialog = new JDialog[1];
            Future<List<String>> steps = DialogDriver.work(d -> {
                filterDialog[0] = d;
                ((JTextField) find(d, JTextField.class).get(0)).setText("Иван"); // «Фамилия пациента»
                // The interval button is clicked later on the Swing thread. This step can then
                // return, and the next step answers the dialog that click opens.
                SwingUtilities.invokeLater(() -> button(d, "Выбрать интервал...").doClick());
                return d.getTitle();
            }, d -> {
                ((JComboBox) DialogDriver.findAny(d, JComboBox.class)).setSelectedItem("2019");
                button(d, "I квартал").doClick();
                String answer = DialogDriver.press("ОК").apply(d);
                // runs once the filter dialog has taken the interval
                SwingUtilities.invokeLater(() -> button(filterDialog[0], "ОК").doClick());
                return answer;
            });
            button(panel, "Настройка фильтра").doClick();
            steps.get();
            // The filter only takes effect once it is applied.
            button(panel, "Применить фильтр").doClick();
            settle();
            // «Иван» matches the default surname Иванов, not Петров, and the May blank lies
            // outside the quarter, so one row is left.
            assertEquals(1, panel.getTable().getRowCount());
            assertEquals("190000000001", panel.getTable().getValueAt(0, 1));
            String shown = null;
            for (Component c : find(panel, JLabel.class)) {
                // Keeps the text of the last visible label that starts with «<html>Применен», and
                // leaves null if there is none.
                shown = c.isVisible() && ((JLabel) c).getText().startsWith("<html>Применен") ? ((JLabel) c).getText() : shown;
            }
            assertEquals("<html>Применен фильтр: фамилия - 'Иван', интервал с 01.01.2019г. по 31.03.2019г.</html>", shown);

            // emptied in the dialog while it is applied: the next reload, as after a saved form,
            // lists every blank
            Future<List<String>> emptied = DialogDriver.work(d -> {
                ((JTextField) find(d, JTextField.class).get(0)).setText("");
                // Both date fields with buttons are emptied along with the surname.
                for (Component date : find(d, SDataTextFieldWithButton.class)) {
                    ((SDataTextFieldWithButton) date).setValue("");
                }
                return DialogDriver.press("ОК").apply(d);
            });
            button(panel, "Настройка фильтра").doClick();
            emptied.get();
            panel.reload();
            settle();
            List<Object> numbers = new ArrayList<Object>();
            for (int i = 0; i < panel.getTable().getRowCount(); i++) {
                numbers.add(panel.getTable().getValueAt(i, 1));
            }
            // containsAll is used because an emptied filter may list other tests' blanks as well.
            assertTrue(numbers.containsAll(Arrays.asList("190000000001", "190000000002", "190000000003")));
        } finally {
            // The test's filter is deleted in any case, and the user's copy is written back if
            // there was one.
            file.delete();
            if (users != null) {
                Files.write(file.toPath(), users);
            }
        }
    }

    @Test
    public void intervalDialogKeepsThePeriodKindAndMonthLengthAtAYearChange() {
        IntervalPanel interval = new IntervalPanel(new JFrame());
        JComboBox years = (JComboBox) DialogDriver.findAny(interval, JComboBox.class);
        years.setSelectedItem("2019");
        button(interval, "II квартал").doClick();
        // The quarter kind survives a year change: II квартал stays, with 2020 in the caption.
        years.setSelectedItem("2020");
        assertEquals("2-й квартал 2020 г.", interval.periodText);

        button(interval, "месяц").doClick();
        ((JComboBox) find(interval, JComboBox.class).get(1)).setSelectedIndex(1);
        years.setSelectedItem("2019");
        // Moving to 2019 recomputes the month's end as the 28th.
        assertEquals("28.02.2019", interval.getEndDate());
    }

    @Test
    public void rowsAreColouredByStateAndSortedByHeaderClick() throws Exception {
        ProgramOptions options = new ProgramOptions();
        Properties p = options.getUserProperties();
        // Bad-row colours are set to pink on blue in the stored options before RowColors reads
        // them.
        p.setProperty("ROW_BAD_BACKGROUND", Integer.toString(Color.PINK.getRGB()));
        p.setProperty("ROW_BAD_FOREGROUND", Integer.toString(Color.BLUE.getRGB()));
        options.updateUserProperties();
        RowColors.initRowStyles(); // as at the program's start
        // Blanks are stored out of number order: the spoiled 001 is dated 20.01 and the duplicate
        // 004 is dated 25.01, so sorting by number differs from sorting by date.
        blank("250000000002", "05.01.2025", false, false, null);
        blank("250000000003", "10.01.2025", false, false, null);
        Blank spoiled = blank("250000000001", "20.01.2025", false, false, null);
        spoiled.setBadSickList(true);
        new BlankDao().saveOrUpdateBlank(spoiled);
        // Closed, so the duplicate's colour is tested without the unclosed one.
        Blank duplicate = blank("250000000004", "25.01.2025", true, false, null);
        duplicate.setPrimaryBlank(false);
        duplicate.setDublicate(true);
        new BlankDao().saveOrUpdateBlank(duplicate);
        SickListJournalPanel panel = panel("2025");
        JTable table = panel.getTable();
        JTableHeader header = table.getTableHeader();
        // The click lands 5 pixels inside the header cell of column 1, the number column.
        Rectangle number = header.getHeaderRect(1);
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
                number.x + 5, 5, 1, false, MouseEvent.BUTTON1));
        assertEquals(Arrays.asList("250000000001", "250000000002", "250000000003", "250000000004"),
                Arrays.asList(table.getValueAt(0, 1), table.getValueAt(1, 1), table.getValueAt(2, 1), table.getValueAt(3, 1)));
        // the spoiled sheet is last in the model, first on screen
        Component bad = table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
        // 250000000002 was stored without the close flag, so it gets the unclosed colour.
        Component unclosed = table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1);
        assertEquals(Arrays.asList(Color.PINK, Color.BLUE), Arrays.asList(bad.getBackground(), bad.getForeground()));
        assertEquals(new Color((Integer) RowColors.rowUnclosed.first), unclosed.getBackground());
        // Row 3 is the closed, non-primary duplicate.
        Component dup = table.prepareRenderer(table.getCellRenderer(3, 1), 3, 1);
        assertEquals(new Color((Integer) RowColors.rowDuplicate.first), dup.getBackground());
    }

    @Test
    public void talonButtonsOpenTheTalonEditor() throws Exception {
        Blank blank = blank("270000000001", "10.01.2027", true, false, null);
        blank.setWorkDate(blank.getDateGive()); // a sheet closed to work asks for a talon
        new BlankDao().saveOrUpdateBlank(blank);
        SickListJournalPanel panel = panel("2027");
        panel.selectRow(0);
        // Returns the surname in a BlankEditDialog, or «?» for any other dialog, and always
        // cancels. A wrong dialog therefore fails the assert instead of hanging the test.
        Function<JDialog, String> surnameAndCancel = d -> {
            String surname = d instanceof BlankEditDialog ? DialogDriver.find(d, JTextField.class, "SURNAME").getText() : "?";
            DialogDriver.press("Отмена").apply(d);
            return surname;
        };
        // The same step answers both editors, in the order the buttons are clicked.
        Future<List<String>> editors = DialogDriver.work(surnameAndCancel, surnameAndCancel);
        button(panel, "Создать/редактировать талон на законченный случай нетрудоспособности").doClick();
        button(panel, "Создать талон на листок нетрудоспособности из другого ЛПУ").doClick();
        // The first button edits the selected sheet with its surname Иванов. The second opens a
        // talon for another facility's sheet with an empty surname.
        assertEquals(Arrays.asList("Иванов", ""), editors.get());
        // Cancelling both editors leaves the journal with its single row.
        assertEquals(1, panel.getTable().getRowCount());
    }

    @Test
    public void deleteTalonOfASheetKeepsTheSheet() throws Exception {
        Blank blank = blank("280000000001", "10.01.2028", true, false, new CaseDisease());
        // A work date makes the sheet ask for a talon.
        blank.setWorkDate(blank.getDateGive());
        new BlankDao().saveOrUpdateBlank(blank);
        SickListJournalPanel panel = panel("2028");
        panel.selectRow(0);
        // The confirmation is answered «Да».
        Future<List<String>> answers = DialogDriver.work(DialogDriver.press("Да"));
        button(panel, "Удалить талон на законченный случай нетрудоспособности").doClick();
        assertTrue(answers.get().get(0).contains("Талон на законченный случай будет удален"));
        assertNull(new BlankDao().findBlank(blank.getId()).getCaseDisease());
        // The sheet stays listed, and column 7 now shows «случай не закрыт!».
        assertEquals("случай не закрыт!", panel.getTable().getValueAt(0, 7));
    }

    @Test
    public void newAndEditOpenTheWizardAndTheForm() throws Exception {
        blank("200000000001", "10.01.2020", false, false, null);
        MainController controller = new MainController(null);
        controller.window.setController(controller);
        controller.showPanel(PanelType.PANEL_TABLE); // as at the start
        // The controller's own journal is moved to January 2020.
        SickListJournalPanel panel = period(controller.tablePanel, "2020");
        panel.selectRow(0);
        button(panel, "Редактировать ЛН").doClick();
        assertTrue(controller.disabilityPanel.isVisible());
        // The form opens on the selected sheet's number.
        assertEquals("200000000001", controller.disabilityPanel.getComponentsManager().getTextFromComponent("NUMBER_SICK_LIST"));

        // Returns to the journal so the wizard can be opened from it.
        controller.backToTable();
        Future<List<String>> wizard = DialogDriver.work(d -> {
            button(d, "Далее >>>").doClick(); // «Первичный листок» is chosen already
            ((JTextField) DialogDriver.findAny(d, NumericTextField.class)).setText("200000000002");
            // The second «Далее >>>», pressed after the number is typed, ends the wizard and opens
            // the form on the new number.
            return DialogDriver.press("Далее >>>").apply(d);
        });
        button(panel, "Новый ЛН").doClick();
        wizard.get();
        assertTrue(controller.disabilityPanel.isVisible());
        assertEquals("200000000002", controller.disabilityPanel.getComponentsManager().getTextFromComponent("NUMBER_SICK_LIST"));
    }

    /**
     * Stores a primary sheet for Иванов Иван issued on the given date. The closed flag sets the
     * close state, stac adds hospital dates equal to the issue date, and caseDisease attaches a
     * talon or null. The saved Blank is returned so a test can change and resave it or use its id.
     */
    private static Blank blank(String number, String given, boolean closed, boolean stac, CaseDisease caseDisease)
            throws Exception {
        Blank blank = new Blank();
        blank.setNumberSickList(number);
        // The given text must be in dd.MM.yyyy form, or parse throws ParseException.
        blank.setDateGive(new SimpleDateFormat("dd.MM.yyyy").parse(given));
        blank.setSurname("Иванов");
        blank.setName("Иван");
        // what the form always fills, and the talon editor reads
        blank.setSex(1);
        // Birth date and the first disability period reuse the issue date, so every date lies in
        // the test's month.
        blank.setDateBirth(blank.getDateGive());
        blank.setPrimaryBlank(true);
        blank.setDisabilityBegin1(blank.getDateGive());
        blank.setDisabilityEnd1(blank.getDateGive());
        blank.setCbExchange(false);
        blank.setParamedic(false);
        blank.setCaseDisability("1");
        blank.setBasicPlace(true);
        blank.setCloseSickList(closed);
        if (stac) {
            blank.setStacDateBegin(blank.getDateGive());
            blank.setStacDateEnd(blank.getDateGive());
        }
        blank.setCaseDisease(caseDisease);
        // saveBlank stores a new row, while the tests use saveOrUpdateBlank to resave a changed
        // one.
        new BlankDao().saveBlank(blank);
        return blank;
    }

    /** The journal showing January of the year. */
    private static SickListJournalPanel panel(String year) throws Exception {
        // The journal is built with a new frame and null as its second argument.
        return period(new SickListJournalPanel(new JFrame(), null), year);
    }

    /** Shows January of the year. */
    private static SickListJournalPanel period(SickListJournalPanel panel, String year) throws Exception {
        // settle runs before and after each combo change, so one load ends before the next begins.
        settle();
        DialogDriver.find(panel, JComboBox.class, "CMB_YEAR").setSelectedItem(year);
        settle();
        // Index 0 of the month combo is January.
        DialogDriver.find(panel, JComboBox.class, "CMB_MONTH").setSelectedIndex(0);
        settle();
        return panel;
    }

    /** Waits for the journal's loading thread and for the rows it hands to the Swing thread. */
    static void settle() throws Exception {
        // loaderThread is a static field of TableLoader, read by reflection with a null owner.
        // null means no load has been started.
        Field thread = TableLoader.class.getDeclaredField("loaderThread");
        thread.setAccessible(true);
        if (thread.get(null) != null) {
            ((Thread) thread.get(null)).join();
        }
        // Rows handed to the Swing thread are queued before this empty task, so waiting for it
        // waits for them too.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The journal's buttons show only icons: they are found by their tooltip (or text). */
    private static AbstractButton button(Container panel, String textOrTip) {
        // The first button whose text or tooltip equals the string is used, searched depth first
        // in component order.
        for (Component c : find(panel, AbstractButton.class)) {
            AbstractButton b = (AbstractButton) c;
            if (textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText())) {
                return b;
            }
        }
        // AssertionError fails the test and names the missing button.
        throw new AssertionError("no button " + textOrTip);
    }

    private static String label(Container panel, String name) {
        // Finds the label by its component name and returns its text.
        return DialogDriver.find(panel, JLabel.class, name).getText();
    }

    /**
     * Depth-first list of every component of the type under parent, in getComponents order,
     * without parent itself. Callers pick by index, so this order decides which component is
     * get(0) or get(1).
     */
    static List<Component> find(Container parent, Class<?> type) {
        List<Component> found = new ArrayList<Component>();
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            // Every JComponent is a Container, so matched components are searched into as well and
            // their own matches follow them.
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
