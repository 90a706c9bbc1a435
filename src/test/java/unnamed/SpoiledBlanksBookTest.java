/*
 * Tests the spoiled-blanks book against a fresh test database that is filled once with four blanks
 * before any test runs. One test shows that the blank editor's spoiled-date field starts with the
 * stored date, or else with the date it is passed. The other test loads March 2025 into the
 * journal panel, edits the first row through the editor dialog, opens the preview and exports the
 * book to an Excel file, which it then reads back. DialogDriver.work is set up before each action
 * that opens modal dialogs, and its future is awaited after that action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SUtil;
import zenvator.entity.Blank;

/**
 * Report 14, the book of spoiled blanks: the spoiled blanks of the period, a blank edited, the
 * preview and the Excel file.
 */
public class SpoiledBlanksBookTest {

    /**
     * Kept so that its database id can be matched against the first table row and reloaded after
     * the edit.
     */
    static Blank dated;
    Object answer;

    @BeforeClass
    public static void createDatabase() throws Exception {
        TestDb.create();
        // Only the first two blanks are flagged spoiled with March dates, so the March period
        // yields exactly two rows.
        dated = blank("111111111111", "Смирнов", "05.03.2025", "10.03.2025", true);
        blank("222222222222", "Орлов", "12.03.2025", "14.03.2025", true);
        // Not flagged spoiled and has no spoiled date, so it stays out of the book.
        blank("333333333333", "Орлов", "14.03.2025", null, false);
        blank("444444444444", "Зайцев", "05.05.2025", "06.05.2025", true);
    }

    /**
     * Each saved blank has the same name, birth date, disability start and doctor, so only the
     * arguments tell them apart.
     */
    static Blank blank(String number, String surname, String given, String spoiled, boolean bad) {
        Blank blank = new Blank();
        blank.setNumberSickList(number);
        blank.setSurname(surname);
        blank.setName("Олег");
        blank.setDateBirth(SUtil.stringToDate("01.01.1970"));
        blank.setDisabilityBegin1(SUtil.stringToDate("01.03.2025"));
        blank.setDateGive(SUtil.stringToDate(given));
        blank.setDateBad(SUtil.stringToDate(spoiled));
        blank.setBadSickList(bad);
        blank.setDoctor("иванов");
        new BlankDao().saveOrUpdateBlank(blank);
        return blank;
    }

    @Test
    public void editorShowsTheStoredSpoiledDateOrElseTheGivenOne() throws Exception {
        // Presses Отмена after reading the field, so the modal showBlank call returns and the next
        // dialog can open.
        Function<JDialog, String> spoiledDate = d -> {
            String date = DialogDriver.find(d, SDataTextField.class, "DATE_BAD").getText();
            DialogDriver.press("Отмена").apply(d);
            return date;
        };
        Future<List<String>> shown = DialogDriver.work(spoiledDate, spoiledDate);
        InterformListener none = new InterformListener() {
            public void action(Object obj) {
            }
        };
        Blank stored = new Blank();
        stored.setDateBad(SUtil.stringToDate("10.03.2025"));
        new BadSickListEditDialog(new JFrame(), true, none).showBlank(stored, SUtil.stringToDate("20.03.2025"));
        new BadSickListEditDialog(new JFrame(), true, none).showBlank(new Blank(), SUtil.stringToDate("20.03.2025"));
        // The stored 10.03.2025 is kept for the first blank, while the empty blank falls back to
        // the passed 20.03.2025.
        assertEquals(Arrays.asList("10.03.2025", "20.03.2025"), shown.get(30, TimeUnit.SECONDS));
    }

    @Test
    public void bookOfThePeriodIsEditedShownAndExported() throws Exception {
        BadSickListJournalPanel panel = new BadSickListJournalPanel(new JFrame());
        // on the event thread, as the report choice calls it: the progress dialog is modal
        SwingUtilities.invokeAndWait(() -> panel.setPeriod("март 2025 г.", SUtil.stringToDate("01.03.2025"),
                SUtil.stringToDate("31.03.2025"), new InterformListener() {
                    public void action(Object obj) {
                        answer = obj;
                    }
                }));
        assertEquals(12, answer);
        // Two rows, for blanks 111111111111 and 222222222222.
        assertEquals(2, panel.getTable().getRowCount());

        panel.selectRow(0);
        assertEquals(dated.getId(), panel.getSelectedRow().getId());
        Future<List<String>> edit = DialogDriver.work(d -> {
            ((JComboBox) DialogDriver.find(d, JComboBox.class, "CMB_STATUS")).setSelectedIndex(1);
            DialogDriver.find(d, SDataTextField.class, "DATE_BAD").setValue("11.03.2025");
            return DialogDriver.press("Сохранить").apply(d);
        });
        DialogDriver.find(panel, JButton.class, "Редактировать...").doClick();
        edit.get(30, TimeUnit.SECONDS);
        Blank edited = new BlankDao().findBlank(dated.getId());
        assertEquals(Integer.valueOf(1), edited.getStatusBad());
        assertEquals(SUtil.stringToDate("11.03.2025"), edited.getDateBad());
        assertEquals("потерян", panel.getTable().getValueAt(0, 5));

        DialogDriver.find(panel, JButton.class, "Просмотр формы").doClick();
        assertTrue(DialogDriver.previewShown());

        final File file = File.createTempFile("bad_ln", ".xls");
        // The first step approves the chooser with the temp file. The next two steps close the
        // confirmation dialogs that follow.
        Future<List<String>> export = DialogDriver.work(d -> {
            JFileChooser chooser = (JFileChooser) DialogDriver.findAny(d, JFileChooser.class);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        }, d -> DialogDriver.press("ОК").apply(d), DialogDriver.press("OK"));
        DialogDriver.find(panel, JButton.class, "Экспорт в Excel").doClick();
        export.get(30, TimeUnit.SECONDS);
        Sheet sheet = Workbook.getWorkbook(file).getSheet("Лист1");
        // jxl takes the column first, so the rows checked here are 20 and 21 for the blanks and 22
        // for the total of 2.
        assertEquals("111111111111", sheet.getCell(8, 20).getContents());
        assertEquals("222222222222", sheet.getCell(5, 21).getContents());
        assertEquals("ИТОГО", sheet.getCell(2, 22).getContents());
        assertEquals("2", sheet.getCell(3, 22).getContents());
    }
}
