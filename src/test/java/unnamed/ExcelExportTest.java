/*
 * Drives the journal's Excel export from start to finish. Each test starts JournalExcelExporter on
 * a worker thread and gives DialogDriver one step per dialog, in the order the dialogs open: the
 * period filter, the file chooser, then a message box. Each step acts on its dialog and returns a
 * string (a title, a file name or a message) for the test to check. Some tests then read the
 * written file back with JXL. All tests share the two blanks saved in createDatabase, and blanks a
 * test adds itself are dated in earlier years.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.SUtil;
import zenvator.entity.Blank;

/**
 * «Экпорт в Excel» through JournalExcelExporter, its filter dialog, the file chooser and the
 * message boxes, on a test database with two blanks of January of this year. Runs from the
 * working folder (work/), where res/RegisterTemplate.xls is.
 */
public class ExcelExportTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        // TestDb.create() builds the test database first, so the two January blanks are saved into
        // it and every test in the class sees them.
        TestDb.create();
        blank("100000000001", "ИВАНОВ", 10);
        blank("100000000002", "ПЕТРОВ", 20);
    }

    /**
     * Saves a blank of case "1", given on the given day of January of the current year, with five
     * days of disability counted inclusively; day 20 gives 20 to 24 January. The birth date is 30
     * years and 10 days before the end day (14 January, thirty years back, for day 20), so the
     * holder is 30 full years old on the give date. Returns the saved object so a caller can
     * change it and store it again.
     */
    static Blank blank(String number, String surname, int day) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), Calendar.JANUARY, day);
        Blank b = new Blank();
        b.setNumberSickList(number);
        b.setSurname(surname);
        b.setCaseDisability("1");
        b.setDateGive(c.getTime());
        b.setDisabilityBegin1(c.getTime());
        // The same calendar is moved each time, so every date is derived from the one set before
        // it.
        c.add(Calendar.DATE, 4);
        b.setDisabilityEnd1(c.getTime());
        c.add(Calendar.YEAR, -30);
        c.add(Calendar.DATE, -10);
        b.setDateBirth(c.getTime());
        new BlankDao().saveBlank(b);
        return b;
    }

    /** Clicks the buttons; the last one later, so that the dialogs it opens come as next steps. */
    static Function<JDialog, String> click(final String... buttons) {
        return d -> {
            // Read before any click, because a button may close the dialog; the step answers with
            // an option pane's message, or else with the dialog's title.
            Object pane = d.getContentPane().getComponent(0);
            // Every button except the last is clicked right away and in the given order, e.g. the
            // period toggle "год" before "OK".
            for (int i = 0; i < buttons.length - 1; i++) {
                DialogDriver.find(d, AbstractButton.class, buttons[i]).doClick();
            }
            // Queued instead of clicked here, so a modal dialog that this click opens cannot stop
            // the step from returning its answer.
            SwingUtilities.invokeLater(DialogDriver.find(d, AbstractButton.class, buttons[buttons.length - 1])::doClick);
            return pane instanceof JOptionPane ? ((JOptionPane) pane).getMessage().toString() : d.getTitle();
        };
    }

    /**
     * The step for the file chooser: it sets the file, queues the approval and answers with the
     * file's name.
     */
    static Function<JDialog, String> choose(final File file) {
        return d -> {
            JFileChooser chooser = (JFileChooser) d.getContentPane().getComponent(0);
            chooser.setSelectedFile(file);
            SwingUtilities.invokeLater(chooser::approveSelection);
            return file.getName();
        };
    }

    /** Starts the export off the event thread and works its dialogs; gives the messages shown. */
    @SafeVarargs
    static List<String> export(Function<JDialog, String>... steps) throws Exception {
        JournalExcelExporter exporter = new JournalExcelExporter(null);
        // startExport gets its own thread because it waits on the dialogs it opens; meanwhile the
        // test thread drives them.
        Thread job = new Thread(exporter::startExport);
        job.start();
        // Blocks until every step has run; answer i comes from the i-th dialog.
        List<String> answers = DialogDriver.work(steps).get();
        // The exporter's filter dialog is disposed on the event thread before join waits for
        // startExport to return.
        SwingUtilities.invokeAndWait(() -> exporter.dialog.dispose());
        job.join();
        return answers;
    }

    @Test
    public void writesOneRowPerBlankOfThePeriod() throws Exception {
        // A new temporary folder, so no file exists yet and no overwrite prompt comes between the
        // chooser and the final message.
        File file = new File(Files.createTempDirectory("xls").toFile(), "register.xls");
        // The answers are the filter dialog's title, the file name and the success message;
        // "Отмена" declines the offer to open the file.
        List<String> answers = export(click("год", "OK"), choose(file), click("Отмена"));
        assertEquals("<html>Данные экспортированы в файл успешно. Открыть файл?</html>", answers.get(2));

        Sheet sheet = Workbook.getWorkbook(file).getSheet("Лист1");
        // Row 6 is the first data row and is numbered 1; rows 6 and 7 hold the blanks of the 10th
        // and the 20th of January.
        assertEquals("1", sheet.getCell(0, 6).getContents());
        assertEquals(Arrays.asList("ИВАНОВ", "ПЕТРОВ"), Arrays.asList(sheet.getCell(3, 6).getContents(), sheet.getCell(3, 7).getContents()));
        assertEquals("100000000002", sheet.getCell(1, 7).getContents());
        // The age column: ПЕТРОВ was born on 14 January thirty years back, so he is 30 on 20
        // January.
        assertEquals("30", sheet.getCell(6, 7).getContents());
        // The case code "1" is written with two digits.
        assertEquals("01", sheet.getCell(9, 7).getContents());
        // 20 to 24 January inclusive is five days.
        assertEquals("5", sheet.getCell(13, 7).getContents());
        // Six heading rows plus the two data rows; blanks dated in other years add no rows.
        assertEquals(8, sheet.getRows());
    }

    /** A blank without a case code gets an empty case cell; it is of last year, so the other tests keep their rows. */
    @Test(timeout = 30000)
    public void writesABlankWithoutACaseCode() throws Exception {
        // lastYear is read before the calendar moves back one year, so both hold the same year.
        Calendar c = Calendar.getInstance();
        final String lastYear = Integer.toString(c.get(Calendar.YEAR) - 1);
        c.add(Calendar.YEAR, -1);
        Blank b = new Blank();
        b.setNumberSickList("100000000003");
        b.setSurname("СИДОРОВ");
        b.setDateGive(c.getTime());
        new BlankDao().saveBlank(b);
        File file = new File(Files.createTempDirectory("xls").toFile(), "register.xls");
        // The first step selects last year in the year combo and then picks the whole-year period.
        export(d -> {
            ((JComboBox) DialogDriver.findAny(d, JComboBox.class)).setSelectedItem(lastYear);
            return click("год", "OK").apply(d);
        }, choose(file), click("Отмена"));

        Sheet sheet = Workbook.getWorkbook(file).getSheet("Лист1");
        // The blank was saved without a case code, so its column 9 reads as an empty string.
        assertEquals(Arrays.asList("СИДОРОВ", ""), Arrays.asList(sheet.getCell(3, 6).getContents(), sheet.getCell(9, 6).getContents()));
    }

    @Test
    public void aQuarterKeepsItsNameInTheHeaderAfterAYearChange() throws Exception {
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        File file = new File(Files.createTempDirectory("xls").toFile(), "register.xls");
        export(d -> {
            JComboBox years = (JComboBox) DialogDriver.findAny(d, JComboBox.class);
            // Last year is selected first, then the quarter, then the current year again; the
            // heading must still name the quarter, now with the current year.
            years.setSelectedItem(Integer.toString(Integer.parseInt(year) - 1));
            DialogDriver.find(d, AbstractButton.class, "I квартал").doClick();
            years.setSelectedItem(year);
            return click("OK").apply(d);
        }, choose(file), click("Отмена"));
        assertEquals("Интервал: 1-й квартал " + year + " г.", Workbook.getWorkbook(file).getSheet("Лист1").getCell(1, 1).getContents());
    }

    @Test
    public void februaryTakesItsLeapDayAfterAYearChange() throws Exception {
        Blank leapDay = blank("100000000003", "СИДОРОВ", 10);
        // The January blank is moved to 29 February 2020 and stored again under the same number.
        leapDay.setDateGive(SUtil.stringToDate("29.02.2020"));
        new BlankDao().saveOrUpdateBlank(leapDay);
        File file = new File(Files.createTempDirectory("xls").toFile(), "register.xls");
        export(d -> {
            JComboBox years = (JComboBox) DialogDriver.findAny(d, JComboBox.class);
            // 2019 has no 29 February, so this checks that, after the switch to 2020, the period
            // chosen at index 1 of the second combo still includes the leap day.
            years.setSelectedItem("2019");
            DialogDriver.find(d, AbstractButton.class, "месяц").doClick();
            ((JComboBox) SickListJournalTest.find(d, JComboBox.class).get(1)).setSelectedIndex(1);
            years.setSelectedItem("2020");
            return click("OK").apply(d);
        }, choose(file), click("Отмена"));
        assertEquals("100000000003", Workbook.getWorkbook(file).getSheet("Лист1").getCell(1, 6).getContents());
    }

    @Test
    public void refusesAPeriodWithoutBlanks() throws Exception {
        // The second half of the current year holds none of the blanks; the answers are the filter
        // title and then the refusal, which is closed with "OK".
        List<String> answers = export(click("II полугодие", "OK"), click("OK"));
        assertEquals("<html>Выбранный интервал не содержит ни одной записи</html>", answers.get(1));
    }

    @Test
    public void keepsAnExistingFileUntilTheOverwriteIsConfirmed() throws Exception {
        // createTempFile leaves the file in place, so the chooser leads to the overwrite prompt;
        // it holds three bytes.
        final File file = Files.createTempFile("register", ".xls").toFile();
        Files.write(file.toPath(), "old".getBytes());
        // The third step reads the file length before it cancels the overwrite prompt; the prefix
        // "3 " shows nothing was written before the answer.
        List<String> answers = export(click("год", "OK"), choose(file), d -> file.length() + " " + click("Отмена").apply(d));
        assertEquals("3 <html>Файл уже существует. Перезаписать?</html>", answers.get(2));
        assertEquals("old", new String(Files.readAllBytes(file.toPath())));
    }
}
