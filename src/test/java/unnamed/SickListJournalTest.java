package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;

/**
 * The journal's jobs, run through SickListJournalPanel's own controls on a test database. Each
 * test uses blanks of its own year.
 */
public class SickListJournalTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        TestDb.create();
    }

    @Test
    public void listsTheBlanksOfThePeriodWithCounts() throws Exception {
        blank("210000000001", "10.01.2021", true, true, null);
        blank("210000000002", "20.01.2021", false, false, null);
        blank("210000000003", "05.02.2021", false, false, null);
        SickListJournalPanel panel = panel("2021");
        JTable table = panel.getTable();
        assertEquals(2, table.getRowCount());
        // newest first, by the «Выдан» column
        assertEquals("210000000002", table.getValueAt(0, 1));
        assertEquals("2 1 1", label(panel, "LBL_TOTAL") + " " + label(panel, "LBL_CLOSE") + " " + label(panel, "LBL_STAC"));
        assertEquals("01 - заболевание", table.getValueAt(0, 4));

        button(panel, "Следующий месяц").doClick();
        settle();
        assertEquals(1, table.getRowCount());
        assertEquals("210000000003", table.getValueAt(0, 1));
    }

    @Test
    public void closedCasesRadioSwitchesTheRows() throws Exception {
        blank("220000000001", "10.01.2022", true, false, new CaseDisease());
        blank("220000000002", "11.01.2022", false, false, null);
        SickListJournalPanel panel = panel("2022");
        button(panel, "ЛН с законченными случаями").doClick();
        settle();
        assertEquals(1, panel.getTable().getRowCount());
        assertEquals("220000000001", panel.getTable().getValueAt(0, 1));
        button(panel, "все листки нетрудоспособности").doClick();
        settle();
        assertEquals(2, panel.getTable().getRowCount());
    }

    @Test
    public void deleteRemovesTheSelectedBlankAfterConfirming() throws Exception {
        Blank blank = blank("230000000001", "10.01.2023", false, false, null);
        SickListJournalPanel panel = panel("2023");
        panel.selectRow(0);
        Future<List<String>> answers = DialogDriver.work(DialogDriver.press("ОК"));
        button(panel, "Удалить ЛН").doClick();
        assertTrue(answers.get().get(0).contains("будет удален"));
        settle();
        assertEquals(0, panel.getTable().getRowCount());
        assertNull(new BlankDao().findBlank(blank.getId()));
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
        assertEquals("240000000099", panel.getTable().getValueAt(0, 1));
        assertEquals("240000000099", new BlankDao().findBlank(blank.getId()).getNumberSickList());
    }

    private static Blank blank(String number, String given, boolean closed, boolean stac, CaseDisease caseDisease)
            throws Exception {
        Blank blank = new Blank();
        blank.setNumberSickList(number);
        blank.setDateGive(new SimpleDateFormat("dd.MM.yyyy").parse(given));
        blank.setSurname("Иванов");
        blank.setName("Иван");
        blank.setCaseDisability("1");
        blank.setBasicPlace(true);
        blank.setCloseSickList(closed);
        if (stac) {
            blank.setStacDateBegin(blank.getDateGive());
            blank.setStacDateEnd(blank.getDateGive());
        }
        blank.setCaseDisease(caseDisease);
        new BlankDao().saveBlank(blank);
        return blank;
    }

    /** The journal showing January of the year. */
    private static SickListJournalPanel panel(String year) throws Exception {
        SickListJournalPanel panel = new SickListJournalPanel(new JFrame(), null);
        settle();
        DialogDriver.find(panel, JComboBox.class, "CMB_YEAR").setSelectedItem(year);
        settle();
        DialogDriver.find(panel, JComboBox.class, "CMB_MONTH").setSelectedIndex(0);
        settle();
        return panel;
    }

    /** Waits for the journal's loading thread and for the rows it hands to the Swing thread. */
    private static void settle() throws Exception {
        Field thread = TableLoader.class.getDeclaredField("loaderThread");
        thread.setAccessible(true);
        if (thread.get(null) != null) {
            ((Thread) thread.get(null)).join();
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The journal's buttons show only icons: they are found by their tooltip (or text). */
    private static AbstractButton button(Container panel, String textOrTip) {
        for (Component c : find(panel, AbstractButton.class)) {
            AbstractButton b = (AbstractButton) c;
            if (textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + textOrTip);
    }

    private static String label(Container panel, String name) {
        return DialogDriver.find(panel, JLabel.class, name).getText();
    }

    private static List<Component> find(Container parent, Class<?> type) {
        List<Component> found = new ArrayList<Component>();
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
