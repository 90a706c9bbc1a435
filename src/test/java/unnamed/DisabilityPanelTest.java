/*
 * Runs the main window's sick-list form as the journal would: each test feeds the number dialog's
 * result (type, number, previous number, extra value) to SickListJournalListener, fills the form
 * and saves with the toolbar button. It then checks the stored blank through BlankDao and the
 * reloaded journal list. The controller, form and test database are built once and shared by every
 * test, so each test uses sheet numbers of its own. Modal questions and messages are answered
 * through DialogDriver. The last tests go through the preprint screen to the print record and the
 * preview window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.ToupleFour;
import zenvator.doctors.Doctor;
import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;
import zenvator.entity.SickListForTable;

/**
 * The sick-list form as the main window uses it: made from the number dialog's result, filled,
 * saved by the toolbar button into the database and the journal, refused, left; then printed.
 */
public class DisabilityPanelTest {

    /**
     * Shared by all tests; the form keeps whatever the previous test left, and fromWizard reloads
     * it.
     */
    static MainController controller;
    static DisabilityPanel form;
    static ComponentsManager cm;

    @BeforeClass
    public static void start() throws Exception {
        TestDb.create();
        TestDb.saveDoctor();
        // The user properties are written before MainController is built, so a new form shows the
        // hospital name, address and OGRN and, with AUTO_DATE_GIVE, today's date of issue.
        ProgramOptions options = new ProgramOptions();
        Properties p = options.getUserProperties();
        p.setProperty("HOSPITAL_NAME", "ГБ N 1");
        p.setProperty("HOSPITAL_ADRESS", "Москва");
        p.setProperty("HOSPITAL_OGRN", "1027700000001");
        p.setProperty("AUTO_DATE_GIVE", "true");
        p.setProperty("INITIAL_SPACE", "true");
        options.updateUserProperties();
        controller = new MainController(null);
        // The window gets its controller after construction; the toolbar save acts through it.
        controller.window.setController(controller);
        form = controller.disabilityPanel;
        cm = form.getComponentsManager();
    }

    /** What the journal's number dialog sends. */
    static void fromWizard(int type, String number, String previous, Object fourth) {
        // The table panel is shown first, as when the journal's number dialog sends its result.
        controller.showPanel(PanelType.PANEL_TABLE);
        // In these tests type 1 starts a primary sheet, 3 a second job, 4 a continuation, 6 opens
        // a saved sheet by its id and 15 a duplicate.
        new SickListJournalListener(controller).action(new ToupleFour(type, number, previous, fourth));
    }

    static void fill(String surname) {
        cm.getTextField("SURNAME").setText(surname);
        cm.getTextField("NAME").setText("Петр");
        cm.getComboBox("SEX").setSelectedIndex(1);
        cm.getFormattedTextField("DATE_BIRTH").setValue("15.03.1980");
        cm.getComboBox("CASE_DISABILITY").setSelectedIndex(1);
        cm.getTextField("WORK_PLACE").setText("Ромашка");
        cm.getRadioButton("CB_WORK_PLACE_MAIN").setSelected(true);
        // 01.12 to 05.12 is a five-day period, within the 15-day limit checked later.
        cm.getFormattedTextField("DISABILITY_BEGIN1").setValue("01.12.2026");
        cm.getFormattedTextField("DISABILITY_END1").setValue("05.12.2026");
        // Index 1 is the doctor from TestDb.saveDoctor, shown as "Петров ИС" with post "терапевт".
        cm.getComboBox("CMB_DOCTOR1").setSelectedIndex(1);
        cm.getTextField("NUMBER_DOCUMENT").setText("77");
    }

    static void saveWithToolbar() {
        controller.window.getSaveButton().doClick();
    }

    static Blank stored(String number) {
        return new BlankDao().findBlankByNumber(number);
    }

    /** Whether the journal, once reloaded, shows the blank. */
    static boolean inJournal(Blank blank) throws Exception {
        // settle waits for the journal reload; contains relies on SickListForTable's equals.
        SickListJournalTest.settle();
        return controller.tablePanel.getTable().getObjectTableModel().getList().contains(new SickListForTable(blank));
    }

    /** A saved sheet to continue, duplicate or take a second job from. */
    static Blank savedPrimary(String number) {
        // Type 1 with no previous number: a primary sheet, filled and saved, then read back by its
        // number.
        fromWizard(1, number, null, null);
        fill("Кузнецов");
        saveWithToolbar();
        return stored(number);
    }

    @Test
    public void primaryIsFilledFromSettingsAndSavedIntoJournal() throws Exception {
        fromWizard(1, "100000000001", null, null);
        assertTrue(form.isVisible());
        assertEquals("100000000001", cm.getTextFromComponent("NUMBER_SICK_LIST"));
        assertEquals("ГБ N 1", cm.getTextFromComponent("HOSPITAL_NAME"));
        // AUTO_DATE_GIVE puts today's date in DATE_GIVE.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), cm.getTextFromComponent("DATE_GIVE"));
        fill("Сидоров");
        assertEquals("Петров ИС", cm.getTextFromComponent("DOCTOR1"));
        saveWithToolbar();

        Blank blank = stored("100000000001");
        assertEquals("Сидоров", blank.getSurname());
        assertTrue(blank.isPrimaryBlank());
        assertEquals("терапевт", blank.getPost1());
        assertFalse(blank.isParamedic());
        assertEquals("1", blank.getCaseDisability());
        assertTrue(inJournal(blank));
        // After saving, the save button is off until the form changes again.
        assertFalse(controller.window.getSaveButton().isEnabled());
    }

    @Test
    public void sheetOfAnotherMonthIsNotShownInTheJournalsMonth() throws Exception {
        // The sheet is stored, but an issue date of 20.11.2026 keeps it out of the reloaded
        // journal list.
        fromWizard(1, "100000000017", null, null);
        fill("Сидоров");
        cm.getFormattedTextField("DATE_GIVE").setValue("20.11.2026");
        saveWithToolbar();

        assertNotNull(stored("100000000017"));
        assertFalse(inJournal(stored("100000000017")));
    }

    @Test
    public void backAfterTheSheetLeftTheJournalsMonth() throws Exception {
        Blank blank = savedPrimary("100000000040");
        assertTrue(inJournal(blank));
        // Type 6 opens the saved sheet by its id as a string; moving its issue date takes it out
        // of the list.
        fromWizard(6, blank.getId().toString(), null, null);
        cm.getFormattedTextField("DATE_GIVE").setValue("20.11.2026");
        saveWithToolbar();
        assertFalse(inJournal(stored("100000000040")));
        // goBack still returns to the table panel after the sheet left the list.
        controller.goBack();
        assertTrue(controller.tablePanel.isVisible());
    }

    @Test
    public void continuationTakesPatientAndPreviousNumber() throws Exception {
        savedPrimary("100000000002");
        // The previous number brings the patient over, puts that number in NUMBER and leaves the
        // period empty and the primary choice off.
        fromWizard(4, "100000000003", "100000000002", null);
        assertEquals("Кузнецов", cm.getTextFromComponent("SURNAME"));
        assertEquals("100000000002", cm.getTextFromComponent("NUMBER"));
        assertEquals("", cm.getTextFromComponent("DISABILITY_BEGIN1"));
        assertFalse(cm.getRadioButton("CB_PRIMARY").isSelected());
        cm.getFormattedTextField("DISABILITY_BEGIN1").setValue("06.12.2026");
        cm.getFormattedTextField("DISABILITY_END1").setValue("10.12.2026");
        cm.getComboBox("CMB_DOCTOR1").setSelectedIndex(1);
        // A period and a doctor are the only new input before saving.
        saveWithToolbar();

        Blank blank = stored("100000000003");
        assertTrue(blank.isContinuation());
        assertEquals("100000000002", blank.getNumber());
        assertTrue(inJournal(blank));
    }

    @Test
    public void secondJobTakesMainNumber() {
        savedPrimary("100000000004");
        // A second job: the workplace choice switches to plural, NUMBER_MAIN opens and the
        // workplace is emptied for the other employer.
        fromWizard(3, "100000000005", "100000000004", null);
        assertTrue(cm.getRadioButton("CB_WORK_PLACE_PLURAL").isSelected());
        assertTrue(cm.getTextField("NUMBER_MAIN").isEnabled());
        assertEquals("", cm.getTextFromComponent("WORK_PLACE"));
        cm.getTextField("WORK_PLACE").setText("Лютик");
        saveWithToolbar();

        Blank blank = stored("100000000005");
        assertFalse(blank.isBasicPlace());
        // The main job's sheet number is stored with the second-job sheet.
        assertEquals("100000000004", blank.getNumberMain());
        assertEquals("Кузнецов", blank.getSurname());
    }

    @Test
    public void duplicateMarksOriginalSpoiledAndTakesItsCase() throws Exception {
        Blank original = savedPrimary("100000000006");
        // The original gets a case first, so the test can see it move to the duplicate.
        original.setCaseDisease(new CaseDisease());
        new BlankDao().saveOrUpdateBlank(original);
        // Extra value 1 ends up as the original's bad status 1.
        fromWizard(15, "100000000007", "100000000006", 1);
        assertTrue(cm.getRadioButton("CB_DUBLICATE").isSelected());
        saveWithToolbar();

        Blank duplicate = stored("100000000007");
        original = stored("100000000006");
        assertTrue(duplicate.isDublicate());
        assertNotNull(duplicate.getCaseDisease());
        // After saving, the case belongs to the duplicate and the original is spoiled, pointing to
        // the duplicate's number.
        assertNull(original.getCaseDisease());
        assertTrue(original.isBadSickList());
        assertEquals(Integer.valueOf(1), original.getStatusBad());
        assertEquals("100000000007", original.getCorrectNumber());
        assertTrue(inJournal(duplicate) && inJournal(original));
    }

    @Test
    public void savedSheetOpensWithItsValuesAndChangeIsSaved() throws Exception {
        Blank blank = savedPrimary("100000000008");
        // An opened sheet starts with the save button off; the name edit enables it.
        fromWizard(6, blank.getId().toString(), null, null);
        assertEquals("Кузнецов", cm.getTextFromComponent("SURNAME"));
        assertEquals("01 - заболевание", cm.getTextFromComponent("CASE_DISABILITY"));
        assertFalse(controller.window.getSaveButton().isEnabled());
        cm.getTextField("NAME").setText("Павел");
        saveWithToolbar();

        assertEquals("Павел", stored("100000000008").getName());
        // One journal row for the id shows the save updated the sheet rather than adding a row.
        assertEquals(1, countRows(stored("100000000008").getId()));
    }

    @Test
    public void abandonedDuplicateLeavesItsOriginalAlone() throws Exception {
        savedPrimary("100000000014");
        Blank other = savedPrimary("100000000015");
        // A duplicate opened with extra value 0, then left through "Не сохранять" (Don't save).
        fromWizard(15, "100000000016", "100000000014", 0);
        Future<List<String>> answers = DialogDriver.work(DialogDriver.press("Не сохранять"));
        controller.backToTable();
        answers.get();
        // Saving another sheet afterwards must not carry over the abandoned duplicate's change.
        fromWizard(6, other.getId().toString(), null, null);
        cm.getTextField("NAME").setText("Павел");
        saveWithToolbar();

        // The original's spoiled flag stays unset (null), not false.
        assertNull(stored("100000000014").isBadSickList());
    }

    static int countRows(Integer id) throws Exception {
        // Counts journal rows with this id after the reload settles.
        SickListJournalTest.settle();
        int n = 0;
        for (Object row : controller.tablePanel.getTable().getObjectTableModel().getList()) {
            n += id.equals(((SickListForTable) row).getId()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void incompleteOrTooLongSheetIsRefused() throws Exception {
        fromWizard(1, "100000000009", null, null);
        fill("");
        // Two message boxes, one per save, answered in order.
        Future<List<String>> messages = DialogDriver.work(DialogDriver.press("OK"), DialogDriver.press("OK"));
        saveWithToolbar();
        cm.getTextField("SURNAME").setText("Сидоров");
        // 01.12 to 25.12 is 25 days, over the 15-day limit in the second message.
        cm.getFormattedTextField("DISABILITY_END1").setValue("25.12.2026");
        saveWithToolbar();

        assertTrue(messages.get().get(0).contains("Не введена фамилия пациента"));
        assertTrue(messages.get().get(1).contains("срок единовременного продления более 15 дн."));
        // Both saves were refused, so nothing is stored under the number.
        assertNull(stored("100000000009"));
    }

    @Test
    public void pastedNumberIsCutToTwelveDigitsOfTheField() throws Exception {
        fromWizard(1, "100000000018", null, null);
        javax.swing.JTextField number = cm.getTextField("NUMBER");
        // The field already holds 7 digits with the caret at the end; of the 12 pasted digits only
        // the first 5 fit the 12-digit limit: "1000000" + "10000".
        number.setText("1000000");
        number.setCaretPosition(7);
        number.replaceSelection("100000000019");
        assertEquals("100000010000", number.getText());
    }

    @Test
    public void leavingUnsavedFormAsksFirst() throws Exception {
        fromWizard(1, "100000000010", null, null);
        cm.getTextField("SURNAME").setText("Орлов");
        // The first leave is answered "Отмена" (Cancel) and keeps the form; the second "Не
        // сохранять" (Don't save) leaves without saving.
        Future<List<String>> answers = DialogDriver.work(DialogDriver.press("Отмена"), DialogDriver.press("Не сохранять"));
        controller.backToTable();
        assertTrue(form.isVisible());
        controller.backToTable();

        assertTrue(answers.get().get(0).contains("Сохранить изменения?"));
        assertFalse(form.isVisible());
        assertNull(stored("100000000010"));
    }

    // ------------------------------------------------------------------ printing

    static void toPreprint(String number) {
        fromWizard(1, number, null, null);
        fill("Сидоров");
        // "Печать" (Print) on the form opens the preprint screen in the main window and hides the
        // form.
        DialogDriver.find(form, JButton.class, "Печать").doClick();
    }

    static JCheckBox line(String name) {
        // Each preprint line has a checkbox named "CB_" plus the field's name.
        return DialogDriver.find(controller.window, JCheckBox.class, "CB_" + name);
    }

    static void press(String text) {
        DialogDriver.find(controller.window, JButton.class, text).doClick();
    }

    @Test
    public void preprintShowsLinesAndButtonsChangeThem() {
        toPreprint("100000000011");
        assertFalse(form.isVisible());
        assertEquals("Сидоров", DialogDriver.find(controller.window, JLabel.class, "SURNAME").getText());
        assertTrue(line("SURNAME").isSelected());
        // The buttons clear all lines, invert the choice and select all.
        press("снять выделение");
        assertFalse(line("SURNAME").isSelected());
        line("OGRN").setSelected(true);
        press("инвертировать выбор");
        assertTrue(line("SURNAME").isSelected());
        assertFalse(line("OGRN").isSelected());
        press("выделить все");
        assertTrue(line("OGRN").isSelected());
        // goBack from the preprint returns to the form.
        controller.goBack();
        assertTrue(form.isVisible());
    }

    @Test
    public void printShowsPreviewOfTheRecord() throws Exception {
        toPreprint("100000000012");
        // "Печать..." on the preprint screen builds the record and shows the preview.
        press("Печать...");

        assertTrue(DialogDriver.previewShown());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The record joins fields with '!': form values upper-cased, dates as yyyy-MM-dd, today's
        // date as the issue date, and 2026-12-01..2026-12-05 from fill.
        assertEquals("!!8!!!01!100000000012!!1!0!" + today + "!ГБ N 1!МОСКВА!1027700000001!СИДОРОВ!ПЕТР!!1980-03-15!0"
                + "!РОМАШКА!1!01!!!!0!!!!!!!!!!!!!!!!!!!!!!2026-12-01!2026-12-05!ТЕРАПЕВТ!ПЕТРОВ ИС"
                + "!!!!!!!!!!!!!", new SickLeaveRecordBuilder(cm).buildRecord());
    }

    /** A doctor saved without a first name (allowed after the warning) is taken by surname. */
    @Test
    public void doctorWithoutANameIsTakenBySurname() {
        // Saved last, this doctor is the last combo item; DOCTOR1 is trimmed because the surname
        // comes with no initials.
        Doctor doctor = new Doctor();
        doctor.setSurname("Яковлев");
        doctor.setName("");
        doctor.setPost("хирург");
        new DoctorDao().saveDoctor(doctor);
        fromWizard(1, "100000000077", null, null);
        JComboBox combo = cm.getComboBox("CMB_DOCTOR1");
        combo.setSelectedIndex(combo.getItemCount() - 1);
        assertEquals("Яковлев", cm.getTextFromComponent("DOCTOR1").trim());
    }

    @Test
    public void sheetRefusedForCodeIsShownWithItsMessage() throws Exception {
        toPreprint("100000000013");
        // With OGRN emptied, printing shows the refusal message, and the preview still opens
        // afterwards.
        cm.getTextField("OGRN").setText("");
        Future<List<String>> messages = DialogDriver.work(DialogDriver.press("OK"));
        press("Печать...");

        assertTrue(messages.get().get(0).contains("не введен ОГРН медицинской организации"));
        assertTrue(DialogDriver.previewShown());
    }
}
