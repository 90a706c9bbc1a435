/*
 * Drives BlankEditDialog, the talon of a closed case, on one shared frame against a test database.
 * That database holds one doctor and one workplace, so index 1 of each combo picks them. A new
 * talon is typed in through ComponentsManager by component name. Modal pickers and message boxes
 * are answered by DialogDriver, started before the click that opens them and awaited with a
 * timeout. Each test then reads the result back through BlankDao: saved, changed, kept on cancel,
 * refused when incomplete, or deleted from the journal panel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.ComponentsManager;
import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;
import zenvator.worktable.Workplace;

/**
 * The talon of a closed case: made new, reopened and changed or left, refused when incomplete.
 */
public class BlankEditDialogTest {

    /**
     * A single owner frame serves every dialog in the class.
     */
    static final JFrame frame = new JFrame();

    @BeforeClass
    public static void createDatabase() throws Exception {
        // Runs once per class, so all tests share this database and see each other's talons.
        TestDb.create();
        TestDb.saveDoctor();
        Workplace workplace = new Workplace();
        workplace.setFullName("ООО Ромашка");
        workplace.setShortName("Ромашка");
        // This workplace is the one selected at index 1 of the workplace combo.
        new WorkplaceDao().saveWorkplace(workplace);
    }

    /** A new talon with the patient typed in, the cause 01 and the closed sheet's number. */
    static ComponentsManager newTalon(BlankEditDialog dialog, Blank blank) {
        // openNew comes first, so the manager below sees the dialog's components.
        dialog.openNew(blank);
        ComponentsManager cm = new ComponentsManager(dialog);
        cm.getTextField("SURNAME").setText("Сидоров");
        cm.getTextField("NAME").setText("Петр");
        // Index 1 is the first option after index 0; CASE_DISABILITY at index 1 is stored as "1".
        cm.getComboBox("SEX").setSelectedIndex(1);
        cm.getFormattedTextField("DATE_BIRTH").setValue("15.03.1980");
        cm.getComboBox("CASE_DISABILITY").setSelectedIndex(1);
        cm.getTextField("HOSPITAL_NAME").setText("ГБ N 1");
        cm.getTextField("NUMBER_LAST_BLANK").setText("123456789012");
        return cm;
    }

    static JButton button(JDialog dialog, String text) {
        return DialogDriver.find(dialog, JButton.class, text);
    }

    @Test
    public void newTalonIsSavedAndListed() throws Exception {
        BlankEditDialog dialog = new BlankEditDialog(frame);
        Blank blank = new Blank();
        ComponentsManager cm = newTalon(dialog, blank);
        Calendar c = Calendar.getInstance();
        // Nine days back plus today gives 10 days, which the DAYS check below expects.
        c.add(Calendar.DATE, -9);
        cm.getFormattedTextField("DATE_BEGIN").setValue(new SimpleDateFormat("dd.MM.yyyy").format(c.getTime()));
        // the calendar opens on today and takes it; the days follow the two dates
        Future<List<String>> calendar = DialogDriver.work(DialogDriver.press("ОК"));
        cm.getButton("BTN_DATE_CLOSE").doClick();
        // The 30-second limit makes a dialog that never shows fail the test instead of hanging it.
        calendar.get(30, TimeUnit.SECONDS);
        assertEquals("10", cm.getTextFromComponent("DAYS"));

        // The step types the code into the selector's field directly, then presses "Выбрать"
        // (Choose).
        Future<List<String>> picker = DialogDriver.work(d -> {
            ((DiagnosisSelector) d).codeInput.setText("J01.4");
            return DialogDriver.press("Выбрать").apply(d);
        });
        cm.getButton("BTN_KD").doClick();
        picker.get(30, TimeUnit.SECONDS);
        assertEquals("Острый полисинусит", cm.getTextFromComponent("DIAGNOSIS"));

        // Index 1 is the doctor saved in createDatabase; choosing it fills the DOCTOR text.
        cm.getComboBox("CMB_DOCTOR").setSelectedIndex(1);
        assertTrue(cm.getTextFromComponent("DOCTOR").startsWith("Петров И"));
        // the workplace combo has no name: it is the one with the workplace model
        JComboBox workplaces = null;
        // No break, so the last combo with a WorkplaceComboModel wins.
        for (java.awt.Component comp : dialog.getContentPane().getComponents()) {
            if (comp instanceof JComboBox && ((JComboBox) comp).getModel() instanceof WorkplaceComboModel) {
                workplaces = (JComboBox) comp;
            }
        }
        // Choosing the workplace copies its short name, "Ромашка", into WORK_PLACE.
        workplaces.setSelectedIndex(1);
        assertEquals("Ромашка", cm.getTextFromComponent("WORK_PLACE"));

        // "Готово" (Done) saves; isSaved reports it.
        button(dialog, "Готово").doClick();
        assertTrue(dialog.isSaved());
        Blank saved = new BlankDao().findBlank(blank.getId());
        // The list covers the start date to now, so the new talon must be one of its rows.
        List rows = new BlankStatistics().listBlanks(c.getTime(), new Date(), null, false);
        // Comparing with contains relies on the row's equals.
        assertTrue(rows.contains(zenvator.entity.CaseDiseaseForTable.createCaseDisease(saved, 1)));
        assertEquals("J01.4", saved.getCaseDisease().getKodDiagnosis());
        assertEquals(Integer.valueOf(10), saved.getCaseDisease().getDays());
        assertEquals("Ромашка", saved.getWorkPlace());
        assertEquals("ГБ N 1", saved.getHospitalName());
        // Combo index 1 was stored as the string "1".
        assertEquals("1", saved.getCaseDisability());
    }

    @Test
    public void existingTalonIsChangedOrLeft() throws Exception {
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setKodDiagnosis("J01.4");
        caseDisease.setDateBegin(new SimpleDateFormat("dd.MM.yyyy").parse("06.02.2025"));
        caseDisease.setDateEnd(new SimpleDateFormat("dd.MM.yyyy").parse("10.02.2025"));
        caseDisease.setDays(5);
        Blank blank = new Blank();
        blank.setSurname("Кузнецова");
        blank.setName("Анна");
        blank.setSex(2);
        blank.setDateBirth(new SimpleDateFormat("dd.MM.yyyy").parse("01.01.1990"));
        blank.setHospitalName("ГБ N 2");
        blank.setCaseDisability("1");
        blank.setWorkPlace("Ромашка");
        blank.setNumberSickList("222222222222");
        // Marks the blank as only a closed case, the kind this dialog opens as a talon.
        blank.setOnlyCaseDisease(true);
        blank.setCaseDisease(caseDisease);
        new BlankDao().saveOrUpdateBlank(blank);

        BlankEditDialog dialog = new BlankEditDialog(frame);
        dialog.openExisting(new BlankDao().findBlank(blank.getId()));
        ComponentsManager cm = new ComponentsManager(dialog);
        assertEquals("Кузнецова", cm.getTextFromComponent("SURNAME"));
        assertEquals("Острый полисинусит", cm.getTextFromComponent("DIAGNOSIS"));
        assertEquals(1, cm.getComboBox("CASE_DISABILITY").getSelectedIndex());
        // Only DAYS changes, so the reread value 7 comes from this edit.
        cm.getTextField("DAYS").setText("7");
        button(dialog, "Готово").doClick();
        assertEquals(Integer.valueOf(7), new BlankDao().findBlank(blank.getId()).getCaseDisease().getDays());

        // A fresh dialog and a fresh read, so the cancel below is tested against stored data.
        dialog = new BlankEditDialog(frame);
        dialog.openExisting(new BlankDao().findBlank(blank.getId()));
        new ComponentsManager(dialog).getTextField("DAYS").setText("9");
        // "Отмена" (Cancel) must leave 7 in place of the typed 9.
        button(dialog, "Отмена").doClick();
        assertFalse(dialog.isSaved());
        assertEquals(Integer.valueOf(7), new BlankDao().findBlank(blank.getId()).getCaseDisease().getDays());
    }

    @Test
    public void sheetWithoutATalonOpensToStartOne() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
        Blank blank = new Blank();
        blank.setSurname("Лебедев");
        blank.setName("Олег");
        blank.setSex(1);
        blank.setDateBirth(f.parse("01.01.1985"));
        blank.setHospitalName("ГБ N 3");
        blank.setCaseDisability("1");
        blank.setWorkPlace("Ромашка");
        blank.setNumberSickList("333333333333");
        blank.setPrimaryBlank(true);
        blank.setDisabilityBegin1(f.parse("03.02.2025"));
        blank.setDisabilityEnd1(f.parse("07.02.2025"));
        blank.setWorkDate(f.parse("08.02.2025"));
        blank.setCbExchange(false);
        blank.setParamedic(false);
        new BlankDao().saveOrUpdateBlank(blank);

        BlankEditDialog dialog = new BlankEditDialog(frame);
        dialog.openExisting(new BlankDao().findBlank(blank.getId()));
        ComponentsManager cm = new ComponentsManager(dialog);
        assertEquals("Лебедев", cm.getTextFromComponent("SURNAME"));
        cm.getTextField("KOD_DIAGNOSIS").setText("J01.4");
        button(dialog, "Готово").doClick();
        assertEquals("J01.4", new BlankDao().findBlank(blank.getId()).getCaseDisease().getKodDiagnosis());
    }

    @Test
    public void incompleteTalonIsRefused() throws Exception {
        BlankEditDialog dialog = new BlankEditDialog(frame);
        ComponentsManager cm = newTalon(dialog, new Blank());
        cm.getTextField("KOD_DIAGNOSIS").setText("J01.4");
        cm.getTextField("WORK_PLACE").setText("Ромашка");
        cm.getFormattedTextField("DATE_BEGIN").setValue("01.02.2025");
        cm.getFormattedTextField("DATE_END").setValue("01.02.2025");
        cm.getTextField("DAYS").setText("0");
        // Each message box is awaited separately; index 0 holds its text.
        Future<List<String>> message = DialogDriver.work(DialogDriver.press("OK"));
        button(dialog, "Готово").doClick();
        assertTrue(message.get(30, TimeUnit.SECONDS).get(0).contains("Недопустимое количество дней"));

        cm.getTextField("DAYS").setText("1");
        cm.getTextField("SURNAME").setText("");
        message = DialogDriver.work(DialogDriver.press("OK"));
        button(dialog, "Готово").doClick();
        assertTrue(message.get(30, TimeUnit.SECONDS).get(0).contains("Не введена фамилия пациента"));
        // After both refusals nothing has been saved.
        assertFalse(dialog.isSaved());
    }
    @Test
    public void talonIsDeletedFromTheJournal() throws Exception {
        BlankEditDialog dialog = new BlankEditDialog(frame);
        Blank blank = new Blank();
        ComponentsManager cm = newTalon(dialog, blank);
        cm.getTextField("KOD_DIAGNOSIS").setText("J01.4");
        cm.getTextField("WORK_PLACE").setText("Ромашка");
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        cm.getFormattedTextField("DATE_BEGIN").setValue(today);
        cm.getFormattedTextField("DATE_END").setValue(today);
        cm.getTextField("DAYS").setText("1");
        cm.getTextField("SURNAME").setText("Удалов");
        button(dialog, "Готово").doClick();

        SickListJournalPanel journal = new SickListJournalPanel(frame, null);
        // Polls at most 100 times, 100 ms apart, so about 10 s, until rows appear.
        for (int i = 0; i < 100 && journal.getTable().getRowCount() == 0; i++) {
            Thread.sleep(100); // the journal loads in the background
        }
        int rows = journal.getTable().getRowCount();
        // Selects rows in turn and stops on the first whose column 3 starts with the surname,
        // leaving that row selected.
        for (int i = 0; i < rows; i++) {
            journal.selectRow(i);
            if (journal.getTable().getValueAt(i, 3).toString().startsWith("Удалов")) {
                break;
            }
        }
        JButton delete = null;
        // The delete button has no name or text here, so it is found by its tooltip.
        for (java.awt.Component c : journal.getComponents()) {
            if (c instanceof JButton && "Удалить талон на законченный случай нетрудоспособности".equals(((JButton) c).getToolTipText())) {
                delete = (JButton) c;
            }
        }
        // The deletion asks for confirmation; "Да" (Yes) answers it.
        Future<List<String>> confirm = DialogDriver.work(DialogDriver.press("Да"));
        delete.doClick();
        confirm.get(30, TimeUnit.SECONDS);
        // One row fewer and no stored blank confirm the deletion.
        assertEquals(rows - 1, journal.getTable().getRowCount());
        assertEquals(null, new BlankDao().findBlank(blank.getId()));
    }
}
