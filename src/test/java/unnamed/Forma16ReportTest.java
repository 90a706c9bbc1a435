/*
 * Checks the case journal panel and its Form 16-ВН export against five closed cases saved once for
 * the class: four end in March 2025 and one in April. A test sets the panel's period, edits a row
 * through the talon dialog, and exports by pressing the panel's button while DialogDriver answers
 * the file chooser and the final message. figures then reads one form row back from the sheet.
 * Each expected figure follows from a case's days, sex, cause and age on its end date.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.SUtil;
import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;

/**
 * Reports 11 and 12, Form 16-ВН: the closed cases of the period, one edited in place, and the
 * form's figures per row, sex and age band, for all patients and for the hospital's staff.
 */
public class Forma16ReportTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        TestDb.create();
        // The March cases are aged 25, 62, 30 and 40 on their end dates. Белова alone is staff,
        // and Демин ends on 10 April, outside the March period.
        closedCase("Андреев", 1, "01.06.1999", "S72.0", "2", 20, "25.03.2025", false);
        closedCase("Белова", 2, "01.06.1962", "J10.1", "1", 5, "15.03.2025", true);
        closedCase("Волков", 1, "01.01.1995", "J01.4", "1", 7, "10.03.2025", false);
        closedCase("Гусева", 2, "01.06.1984", "J01.4", "9", 3, "20.03.2025", false);
        closedCase("Демин", 1, "01.01.1995", "J01.4", "1", 9, "10.04.2025", false);
    }

    static void closedCase(String surname, int sex, String birth, String kod, String cause, int days, String end,
            boolean staff) {
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setKodDiagnosis(kod);
        caseDisease.setDays(days);
        caseDisease.setDateEnd(SUtil.stringToDate(end));
        // The begin date is counted back from the end date by the number of days, and the age is
        // the number of years from birth to the end date.
        caseDisease.setDateBegin(TextUtils.calculateBeginDate(end, days));
        caseDisease.setAge(TextUtils.getYearsBetweenStrings(birth, end));
        Blank blank = new Blank();
        blank.setSurname(surname);
        blank.setName("Имя");
        blank.setSex(sex);
        blank.setDateBirth(SUtil.stringToDate(birth));
        blank.setCaseDisability(cause);
        blank.setHospitalName("ГБ N 1");
        blank.setWorkPlace("Ромашка");
        // The number ends with the sex digit, e.g. 555555555551 for a man.
        blank.setNumberSickList("55555555555" + sex);
        blank.setParamedic(staff);
        blank.setCaseDisease(caseDisease);
        new BlankDao().saveOrUpdateBlank(blank);
    }

    /** The exported sheet; the cancel answers the offer to open the file. */
    static Sheet export(CaseJournalPanel panel) throws Exception {
        // createTempFile gives a unique name, and deleting the file leaves the path free for the
        // export to write.
        final File file = File.createTempFile("16vn", ".xls");
        file.delete();
        // The steps are registered before the click, since the click is what opens the chooser;
        // the chooser is approved directly, and "Отмена" answers the last message.
        Future<List<String>> export = DialogDriver.work(d -> {
            JFileChooser chooser = (JFileChooser) DialogDriver.findAny(d, JFileChooser.class);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        }, DialogDriver.press("Отмена"));
        DialogDriver.find(panel, JButton.class, "Экспорт в Excel").doClick();
        // Waits at most 60 seconds for both steps.
        export.get(60, TimeUnit.SECONDS);
        return Workbook.getWorkbook(file).getSheet("Лист1");
    }

    /** Days, cases and the cases of one age band (0 = 15-19) of the man's line, then the woman's. */
    static String figures(Sheet sheet, String row, int band) {
        // The row is found by its label text; that line holds the men and the next line holds the
        // women.
        int r = sheet.findCell(row).getRow();
        String s = "";
        for (int line = r; line <= r + 1; line++) {
            // Column 5 holds days, column 6 cases, and column 7 + band the cases of that band,
            // e.g. band 3 is read from column 10.
            s += sheet.getCell(5, line).getContents() + "/" + sheet.getCell(6, line).getContents() + "/"
                    + sheet.getCell(7 + band, line).getContents() + " ";
        }
        return s.trim();
    }

    @Test
    public void formIsCountedFromTheClosedCases() throws Exception {
        CaseJournalPanel panel = new CaseJournalPanel(new JFrame());
        // The last argument false takes every patient: the four cases that end in March.
        panel.setPeriod("март 2025 г.", SUtil.stringToDate("01.03.2025"), SUtil.stringToDate("31.03.2025"), false);
        assertEquals(4, panel.getTable().getRowCount());

        // Row 2 is Волков's case; its 7 days are set to 8 through the talon dialog's DAYS field.
        panel.selectRow(2);
        Future<List<String>> edit = DialogDriver.work(d -> {
            new ru.medsoftpro.util.ComponentsManager(d).getTextField("DAYS").setText("8");
            return DialogDriver.press("Готово").apply(d);
        });
        DialogDriver.find(panel, JButton.class, "Редактировать...").doClick();
        edit.get(30, TimeUnit.SECONDS);
        // After the save the row keeps index 2 and number 3, and the row count stays 4.
        assertEquals("3", panel.getTable().getValueAt(2, 0));
        assertEquals(4, panel.getTable().getRowCount());

        // a change given up after the days warning leaves the row as it is stored
        final JDialog[] talon = new JDialog[1];
        edit = DialogDriver.work(d -> {
            // Kept so that the warning step can still reach the talon dialog.
            talon[0] = d;
            new ru.medsoftpro.util.ComponentsManager(d).getTextField("DAYS").setText("130");
            // Queued, because pressing "Готово" with 130 days opens the warning, which the next
            // step answers.
            SwingUtilities.invokeLater(() -> DialogDriver.find(d, JButton.class, "Готово").doClick());
            return null;
        }, d -> {
            String warning = DialogDriver.press("Редактировать").apply(d);
            // Once the warning is closed, the talon is cancelled, so the 130 is given up.
            SwingUtilities.invokeLater(() -> DialogDriver.find(talon[0], JButton.class, "Отмена").doClick());
            return warning;
        });
        DialogDriver.find(panel, JButton.class, "Редактировать...").doClick();
        assertTrue(edit.get(30, TimeUnit.SECONDS).get(1).contains("130 дн."));
        // The days column holds the Integer 8 saved by the first edit.
        assertEquals(8, panel.getTable().getValueAt(2, 5));

        DialogDriver.find(panel, JButton.class, "Просмотр формы").doClick();
        // "Просмотр формы" must show the preview before the export.
        assertTrue(DialogDriver.previewShown());

        Sheet sheet = export(panel);
        // Волков is 30, so band 0 is empty and band 3 holds him; the women's line is Белова's flu
        // of 5 days.
        assertEquals("8/1/0 5/1/0", figures(sheet, "Болезни органов дыхания", 0));
        assertEquals("8/1/1 5/1/0", figures(sheet, "Болезни органов дыхания", 3));
        // Белова, 62, falls in band 9.
        assertEquals("0/0/0 5/1/1", figures(sheet, "грипп", 9));
        // Андреев, 25, falls in band 2, with 20 days.
        assertEquals("20/1/1 0/0/0", figures(sheet, "Травмы, отравления и некоторые другие последствия воздействия внешних причин", 2));
        // Гусева's cause 9 case; at 40 she falls in band 5.
        assertEquals("0/0/0 3/1/1", figures(sheet, "Уход за больным", 5));
        // The men have 20 + 8 days over two cases and the women 5 + 3 days.
        assertEquals("28/2/0 8/2/0", figures(sheet, "ВСЕГО по всем причинам", 0));

        // true limits the period to staff, leaving Белова's row alone.
        panel.setPeriod("март 2025 г.", SUtil.stringToDate("01.03.2025"), SUtil.stringToDate("31.03.2025"), true);
        assertEquals(1, panel.getTable().getRowCount());
        assertEquals("0/0/0 5/1/0", figures(export(panel), "ВСЕГО по всем причинам", 0));
    }
}
