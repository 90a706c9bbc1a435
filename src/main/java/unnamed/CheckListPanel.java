/*
 * Builds the print checklist: one row per entry of LINES, each a check box, a caption and a value
 * label placed at fixed pixel positions. refresh copies the current values of the sheet form into
 * the value labels, reading them through the form's ComponentsManager given by
 * setComponentsManager, so that call has to come first. The panel's own ComponentsManager finds
 * the rows' check boxes and labels by the names set in initComponents. getFieldsToClear turns
 * every unticked row into the print keys to blank, expanding them by their suffix.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;

/**
 * The printable lines of the form: per line a check box CB_X, its caption T_X and the label X with
 * the form's values. An unticked line is left empty on the print.
 */
public class CheckListPanel extends JPanel {

    /**
     * {X, caption, form components shown, print keys}; a key ending in "*" is a date printed in
     * three parts, one ending in "+" a text printed on two lines.
     */
    private static final String[][] LINES = {
        {"PRIMARY", "первичный / дубликат", "CB_PRIMARY CB_DUBLICATE", "PRIMARY DUBLICATE PRIMARY_DOWN DUBLICATE_DOWN"},
        {"NUMBER", "продолжение листка №", "NUMBER", "NUMBER NUMBER_DOWN"},
        {"DATE_GIVE", "дата выдачи", "DATE_GIVE", "DATE_GIVE* DATE_GIVE_DOWN*"},
        {"HOSPITAL_NAME", "наименование мед. организации", "HOSPITAL_NAME", "HOSPITAL_NAME"},
        {"HOSPITAL_ADRESS", "адрес мед. организации", "HOSPITAL_ADRESS", "HOSPITAL_ADRESS"},
        {"OGRN", "ОГРН", "OGRN", "OGRN"},
        {"SURNAME", "фамилия", "SURNAME", "SURNAME SURNAME_DOWN"},
        {"NAME", "имя", "NAME", "NAME NAME_DOWN"},
        {"PATRONYMIC", "отчество", "PATRONYMIC", "PATRONYMIC PATRONYMIC_DOWN"},
        {"DATE_BIRTH", "дата рождения, пол", "DATE_BIRTH SEX", "DATE_BIRTH* MALE FEMALE"},
        {"CASE_DISABILITY", "причина нетрудоспособности", "CASE_DISABILITY CASE_DISABILITY2 KOD_CHANGE",
            "CASE_DISABILITY CASE_DISABILITY2 KOD_CHANGE"},
        {"WORK_PLACE", "место работы", "WORK_PLACE", "WORK_PLACE WORK_PLACE_DOWN"},
        {"WORK_PLACE_MAIN", "основное / по совместительству №", "CB_WORK_PLACE_MAIN CB_WORK_PLACE_PLURAL NUMBER_MAIN",
            "WORK_PLACE_MAIN WORK_PLACE_PLURAL WORK_PLACE_MAIN_DOWN WORK_PLACE_PLURAL_DOWN NUMBER_MAIN NUMBER_MAIN_DOWN"},
        {"EXCHANGE", "состоит на учете в службе занятости", "CB_EXCHANGE", "EXCHANGE"},
        {"DATE1", "дата 1, дата 2", "DATE1 DATE2", "DATE1_* DATE2_*"},
        {"NUMBER_BLANK", "№ путевки, ОГРН санатория", "NUMBER_BLANK OGRN_SANATORIAN", "NUMBER_BLANK OGRN_SANATORIAN"},
        {"ILL_NAME1", "по уходу 1", "AGE_YEAR1 AGE_MONTH1 PARENTAGE1 ILL_NAME1", "AGE_YEAR1 AGE_MONTH1 PARENTAGE1 ILL_NAME1"},
        {"ILL_NAME2", "по уходу 2", "AGE_YEAR2 AGE_MONTH2 PARENTAGE2 ILL_NAME2", "AGE_YEAR2 AGE_MONTH2 PARENTAGE2 ILL_NAME2"},
        {"PREG_REG", "учет в ранние сроки беременности", "CB_PREG_REG CB_NO_PREG_REG", "PREG_REG NO_PREG_REG"},
        {"STACIONAR", "находился в стационаре", "STACIONAR_DATE_BEGIN STACIONAR_DATE_END",
            "STACIONAR_DATE_BEGIN* STACIONAR_DATE_END*"},
        {"VIOLATION", "нарушение режима", "VIOLATION VIOLATION_DATE", "VIOLATION VIOLATION_DATE*"},
        {"DIRECTION_DATE", "дата направления в бюро МСЭ", "DIRECTION_DATE", "DIRECTION_DATE*"},
        {"REGISTRATION_DATE", "дата регистрации документов в бюро МСЭ", "REGISTRATION_DATE", "REGISTRATION_DATE*"},
        {"EXAMINATION_DATE", "освидетельствован в бюро МСЭ, группа инвалидности", "EXAMINATION_DATE CB_INVALID",
            "EXAMINATION_DATE* INVALID"},
        {"PERIOD1", "освобождение от работы 1", "DISABILITY_BEGIN1 DISABILITY_END1 POST1 DOCTOR1",
            "DATE_DISABILITY_BEGIN1_* DATE_DISABILITY_END1_* POST1_+ DOCTOR1_+ LINE_1"},
        {"PERIOD2", "освобождение от работы 2", "DISABILITY_BEGIN2 DISABILITY_END2 POST2 DOCTOR2",
            "DATE_DISABILITY_BEGIN2_* DATE_DISABILITY_END2_* POST2_+ DOCTOR2_+ LINE_2"},
        {"PERIOD3", "освобождение от работы 3", "DISABILITY_BEGIN3 DISABILITY_END3 POST3 DOCTOR3",
            "DATE_DISABILITY_BEGIN3_* DATE_DISABILITY_END3_* POST3_+ DOCTOR3_+ LINE_3"},
        {"WORK_DATE", "приступить к работе", "WORK_DATE", "WORK_DATE*"},
        {"OTHER", "иное", "OTHER OTHER_DATE", "OTHER OTHER_DATE*"},
        {"NEXT_NUMBER", "выдан листок (продолжение) №", "NEXT_NUMBER", "NEXT_NUMBER"},
        {"DOCTOR", "врач", "DOCTOR", "DOCTOR"},
        {"NUMBER_DOCUMENT", "№ истории болезни", "NUMBER_DOCUMENT", "NUMBER_DOCUMENT"}};

    /** Over this panel: LabelColorItemListener finds the labels here. */
    ComponentsManager componentsManager;
    /** Check box name to the other labels of its line. */
    Map<String, List<String>> linkedLabels = new HashMap<String, List<String>>();
    /**
     * The sheet form's manager; it stays null until setComponentsManager is called, and refresh
     * reads every value through it.
     */
    private ComponentsManager formManager;

    public CheckListPanel(JFrame frame) {
        initComponents();
        // Created only after initComponents, when every named check box and label of the rows is
        // already on the panel.
        componentsManager = new ComponentsManager(this);
    }

    private void initComponents() {
        setLayout(new AbsoluteLayout());
        // 22 px per row plus a 20 px margin: 32 rows give 22 * 32 + 20 = 724 px, and the last row,
        // at y = 10 + 22 * 31 = 692, ends at 712.
        setPreferredSize(new Dimension(720, 22 * LINES.length + 20));
        Font font = new Font("Tahoma", 0, 12);
        // One instance of each listener is shared by all the check boxes.
        LabelColorItemListener colorListener = new LabelColorItemListener(this);
        RepaintItemListener repaintListener = new RepaintItemListener(this);
        for (int i = 0; i < LINES.length; i++) {
            String x = LINES[i][0];
            // Row i sits 22 px below row i - 1, starting at 10, so row 0 is at 10 and row 2 at 54.
            int y = 10 + 22 * i;
            JCheckBox box = new JCheckBox();
            // The names CB_X, T_X and X are the only way other code reaches these components,
            // through the ComponentsManager.
            box.setName("CB_" + x);
            box.addItemListener(colorListener);
            box.addItemListener(repaintListener);
            add(box, new AbsoluteConstraints(10, y, -1, 20));
            JLabel caption = new JLabel(LINES[i][1]);
            caption.setName("T_" + x);
            caption.setFont(font);
            add(caption, new AbsoluteConstraints(40, y, 300, 20));
            JLabel value = new JLabel();
            value.setName(x);
            value.setFont(font);
            add(value, new AbsoluteConstraints(350, y, 360, 20));
            // Each box is linked only to its own caption; Arrays.asList gives a fixed-size list,
            // so entries can be replaced but not added.
            linkedLabels.put("CB_" + x, Arrays.asList("T_" + x));
        }
    }

    public void setComponentsManager(ComponentsManager cm) {
        formManager = cm;
    }

    /**
     * Goes by row name through the manager, so every row's box is reached; each box whose state
     * changes fires the shared item listeners.
     */
    public void setAllSelected(boolean selected) {
        for (String[] line : LINES) {
            componentsManager.getCheckBox("CB_" + line[0]).setSelected(selected);
        }
    }

    public void invertSelection() {
        for (String[] line : LINES) {
            // Flips each box on its own, so a mixed selection stays mixed, only reversed.
            JCheckBox box = componentsManager.getCheckBox("CB_" + line[0]);
            box.setSelected(!box.isSelected());
        }
    }

    /** Shows the form's current values on their lines. */
    public void refresh() {
        // Each row's label is rebuilt from scratch from the components named in column 2 of LINES.
        for (String[] line : LINES) {
            StringBuilder text = new StringBuilder();
            for (String name : line[2].split(" ")) {
                Component c = formManager.getComponent(name);
                // A check box or radio counts only when selected and then gives its caption; any
                // other component gives its trimmed text. For the PRIMARY row, with only
                // CB_PRIMARY selected, the label reads "первичный".
                String value = c instanceof AbstractButton
                        ? (((AbstractButton) c).isSelected() ? ((AbstractButton) c).getText() : "")
                        : formManager.getTextFromComponent(name).trim();
                // Empty values are skipped, and the others are joined with "; ", so a row whose
                // components are all empty shows an empty label.
                if (!value.isEmpty()) {
                    text.append(text.length() > 0 ? "; " : "").append(value);
                }
            }
            componentsManager.getLabel(line[0]).setText(text.toString());
        }
    }

    /** The print keys of the unticked lines, named as SickListFormFiller fills them. */
    public List getFieldsToClear() {
        List fields = new ArrayList();
        for (String[] line : LINES) {
            // Ticked rows are printed as they are; only the keys of unticked rows are collected
            // for clearing.
            if (componentsManager.getCheckBox("CB_" + line[0]).isSelected()) {
                continue;
            }
            for (String key : line[3].split(" ")) {
                // Drops the suffix character; base is only used when the key ends in "*" or "+",
                // and plain keys such as LINE_1 are added whole.
                String base = key.substring(0, key.length() - 1);
                if (key.endsWith("*")) {
                    // A three-part date: "DATE_GIVE*" gives DATE_GIVE1, DATE_GIVE2 and DATE_GIVE3,
                    // and "DATE1_*" gives DATE1_1, DATE1_2 and DATE1_3.
                    fields.addAll(Arrays.asList(base + "1", base + "2", base + "3"));
                } else if (key.endsWith("+")) {
                    // A two-line text: "POST1_+" gives POST1_1 and POST1_2.
                    fields.addAll(Arrays.asList(base + "1", base + "2"));
                } else {
                    fields.add(key);
                }
            }
        }
        return fields;
    }

    /** The WITH_BARCODE setting; ticked when it was never stored. */
    public boolean isPrintWithImage() {
        // Any stored value other than "true", ignoring case, yields false.
        return Boolean.parseBoolean(new ProgramOptions().getUserProperties().getProperty("WITH_BARCODE", "true"));
    }
}
