/*
 * Builds and runs the sick-leave sheet editor. initComponents places named fields on a scrolling
 * absolute-layout panel, the constructor wires date pickers, combo items and change tracking
 * through a ComponentsManager, and reset clears the form. open starts a new sheet, optionally from
 * a previous one, and openExisting loads a saved one; load and fillBlank copy between the form and
 * a Blank, with code combos stored as item indexes. save validates the form, writes the sheet, and
 * for a duplicate also the spoiled original, through BlankDao, then notifies the listener. The
 * changed flag, set only by setChanged, drives both save buttons and canLeave.
 */
package unnamed;

import zenvator.doctors.Doctor;
import zenvator.entity.Blank;
import zenvator.options.admin.PassKeeper;
import zenvator.worktable.Workplace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.TableRow;

/**
 * The sick-leave certificate form. Components are found by name through the ComponentsManager; the
 * names equal the SICK_LIST columns except those copied by hand in load and fillBlank. The listener
 * receives 1 (print), 2 (back) and every saved Blank.
 */
public class DisabilityPanel extends JPanel implements TableSelectionSource, ChangeTrackingForm {

    /**
     * Each of these fields gets a calendar button named "BTN_" plus its name from date(), and the
     * constructor pairs the two with commitDateField.
     */
    private static final String[] DATE_FIELDS = {"DATE_GIVE", "DATE_BIRTH", "DATE1", "DATE2",
        "STACIONAR_DATE_BEGIN", "STACIONAR_DATE_END", "VIOLATION_DATE", "DIRECTION_DATE",
        "REGISTRATION_DATE", "EXAMINATION_DATE", "DISABILITY_BEGIN1", "DISABILITY_END1",
        "DISABILITY_BEGIN2", "DISABILITY_END2", "DISABILITY_BEGIN3", "DISABILITY_END3",
        "WORK_DATE", "OTHER_DATE"};
    /** What a continuation does not take over from the sheet it continues. */
    private static final String[] NEW_SHEET_FIELDS = {"NUMBER", "DATE_GIVE", "STACIONAR_DATE_BEGIN",
        "STACIONAR_DATE_END", "VIOLATION", "VIOLATION_DATE", "DIRECTION_DATE", "REGISTRATION_DATE",
        "EXAMINATION_DATE", "CB_INVALID", "DISABILITY_BEGIN1", "DISABILITY_END1", "POST1", "DOCTOR1",
        "CB_VK1", "POST1_VK", "DOCTOR1_VK", "DISABILITY_BEGIN2", "DISABILITY_END2", "POST2", "DOCTOR2",
        "CB_VK2", "POST2_VK", "DOCTOR2_VK", "DISABILITY_BEGIN3", "DISABILITY_END3", "POST3", "DOCTOR3",
        "CB_VK3", "POST3_VK", "DOCTOR3_VK", "CB_LINE1", "CB_LINE2", "CB_LINE3", "WORK_DATE", "OTHER",
        "OTHER_DATE", "NEXT_NUMBER", "CB_PRIMARY", "CB_DUBLICATE"};
    /** Code combos store the index of the chosen item as text. */
    private static final String[] CODE_COMBOS = {"CASE_DISABILITY", "CASE_DISABILITY2", "KOD_CHANGE",
        "PARENTAGE1", "PARENTAGE2", "VIOLATION", "OTHER"};

    private JFrame frame;
    private InterformListener listener;
    private JButton saveButton;
    private ComponentsManager cm;
    /**
     * Mirrors the enabled state of the toolbar and form save buttons, because setChanged is the
     * only place that sets all three.
     */
    private boolean changed;
    /**
     * Built lazily by getFormData, so the filler is not created until the print view first asks
     * for it.
     */
    private SickListFormFiller formData;
    /**
     * The entity being edited; open replaces it with a new Blank and openExisting with the stored
     * one, and save fills and writes it.
     */
    private Blank blank;
    /** The sheet a duplicate replaces and the reason (0 spoiled, 1 lost, 2 stolen). */
    private Blank original;
    /**
     * Read only by save, and only while original is set, which happens only for BAD_SICK_LIST.
     */
    private Integer badReason;

    private JPanel formPanel;
    private JScrollPane formScrollPane;
    private final Font font = new Font("Tahoma", 0, 12);
    /**
     * Lets at most one workplace radio be selected; clearSelection leaves neither selected, which
     * fillBlank stores as a null basicPlace.
     */
    private ButtonGroup workPlaceGroup = new ButtonGroup();
    private JRadioButton cbPrimary, cbDublicate, cbWorkPlaceMain, cbWorkPlacePlural, cbPregReg, cbNoPregReg;
    private JCheckBox cbExchange, cbVk1, cbVk2, cbVk3, cbLine1, cbLine2, cbLine3;
    private JComboBox caseDisabilityCombo, otherCombo, workPlaceCombo;
    private JComboBox doctorCombo1, doctorCombo2, doctorCombo3, vkDoctorCombo1, vkDoctorCombo2,
            vkDoctorCombo3, doctorCombo;
    private JTextField surnameField, nameField, patronymicField, nextNumberField;
    private JButton printButton, formSaveButton, backButton;

    /**
     * reset runs last, after the combo models and listeners are installed, so the form starts
     * clean, with changed false and both save buttons disabled.
     */
    public DisabilityPanel(JFrame frame, InterformListener listener, JButton saveButton) {
        this.frame = frame;
        this.listener = listener;
        this.saveButton = saveButton;
        initComponents();
        // Created only after initComponents, when every named component is already on formPanel.
        cm = new ComponentsManager(this);
        ChangeTrackingInterformListener changeListener = new ChangeTrackingInterformListener(this);
        for (String name : DATE_FIELDS) {
            // Each date field is paired with its button and the shared change listener, so the
            // same listener instance serves every date.
            cm.commitDateField(frame, name, "BTN_" + name, changeListener);
        }
        // ComboBoxModelSource gives items for the code combos by name and null for every other
        // combo.
        cm.fillComboBoxModel(new ComboBoxModelSource());
        cm.fillListeners(changeListener);
        reset();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        formPanel = new JPanel();
        formScrollPane = new JScrollPane();
        // The panel shows a 877 x 630 window onto the 840 x 920 form, so the scroll pane carries
        // the vertical overflow.
        setPreferredSize(new Dimension(877, 635));
        setLayout(new AbsoluteLayout());
        formPanel.setPreferredSize(new Dimension(840, 920));
        formPanel.setLayout(new AbsoluteLayout());

        JLabel titleLabel = label("Листок нетрудоспособности", 10, 10, 245);
        titleLabel.setFont(new Font("Tahoma", 1, 14));
        titleLabel.setForeground(new Color(0, 51, 204));
        // Both kind radios are disabled: the user cannot change them, and only open and load set
        // them.
        cbPrimary = add(new JRadioButton("первичный"), "CB_PRIMARY", 260, 10);
        cbPrimary.setEnabled(false);
        cbDublicate = add(new JRadioButton("дубликат"), "CB_DUBLICATE", 370, 10);
        cbDublicate.setEnabled(false);
        label("№", 470, 10, 20);
        // Read-only; open writes the new sheet's number here after loading the previous sheet, so
        // the copied number is overwritten.
        text(new NumericTextField(), "NUMBER_SICK_LIST", 490, 10, 130).setEditable(false);
        label("продолжение листка №", 10, 40, 170);
        text(new NumericTextField(), "NUMBER", 180, 40, 130);
        label("дата выдачи", 330, 40, 90);
        date("DATE_GIVE", 420, 40);
        label("ОГРН", 545, 40, 40);
        text(new JTextField(), "OGRN", 585, 40, 150);
        label("мед. организация", 10, 70, 170);
        text(new JTextField(), "HOSPITAL_NAME", 180, 70, 555);
        label("адрес мед. организации", 10, 100, 170);
        text(new JTextField(), "HOSPITAL_ADRESS", 180, 100, 555);
        formPanel.add(new JSeparator(), new AbsoluteConstraints(10, 128, 820, 10));

        // One listener serves all three name fields; onFullNameChanged finds the field from the
        // event's component.
        FullNameFocusListener fullNameListener = new FullNameFocusListener(this);
        label("фамилия", 10, 140, 65);
        surnameField = text(new JTextField(), "SURNAME", 75, 140, 175);
        surnameField.addFocusListener(fullNameListener);
        label("имя", 260, 140, 30);
        nameField = text(new JTextField(), "NAME", 290, 140, 150);
        nameField.addFocusListener(fullNameListener);
        label("отчество", 450, 140, 70);
        patronymicField = text(new JTextField(), "PATRONYMIC", 520, 140, 180);
        patronymicField.addFocusListener(fullNameListener);
        label("дата рождения", 10, 170, 110);
        date("DATE_BIRTH", 120, 170);
        label("пол", 240, 170, 30);
        // Index 0 is a single space, so an unset sex still shows a blank entry.
        combo("SEX", new String[]{" ", "мужской", "женский"}, 270, 170, 100);
        add(new JCheckBox("сотрудник данного ЛПУ"), "PARAMEDIC", 390, 170);
        label("причина нетрудоспособности", 10, 200, 215);
        // Created empty; the constructor's fillComboBoxModel call puts the cause codes in, so
        // index n is code n.
        caseDisabilityCombo = combo("CASE_DISABILITY", new String[0], 225, 200, 510);
        caseDisabilityCombo.addItemListener(new CaseDisabilityComboListener(this));
        label("доп. код", 10, 230, 60);
        combo("CASE_DISABILITY2", new String[0], 70, 230, 330);
        label("код изм.", 410, 230, 60);
        combo("KOD_CHANGE", new String[0], 470, 230, 260);
        label("место работы", 10, 260, 100);
        text(new JTextField(), "WORK_PLACE", 110, 260, 300);
        // Its empty model is replaced by reset with a WorkplaceComboModel, which onWorkPlaceChosen
        // relies on in its cast.
        workPlaceCombo = combo("CMB_WORK_PLACE", new String[0], 420, 260, 310);
        workPlaceCombo.addItemListener(new SheetWorkPlaceComboListener(this));
        cbWorkPlaceMain = add(new JRadioButton("основное"), "CB_WORK_PLACE_MAIN", 10, 290);
        cbWorkPlaceMain.addChangeListener(new WorkPlaceMainListener(this));
        cbWorkPlacePlural = add(new JRadioButton("по совместительству"), "CB_WORK_PLACE_PLURAL", 100, 290);
        cbWorkPlacePlural.addChangeListener(new WorkPlacePluralListener(this));
        workPlaceGroup.add(cbWorkPlaceMain);
        workPlaceGroup.add(cbWorkPlacePlural);
        // Named so that onWorkPlacePluralChanged can enable the label together with NUMBER_MAIN.
        label("№", 280, 290, 20).setName("LBL_NUMBER_MAIN");
        text(new NumericTextField(), "NUMBER_MAIN", 300, 290, 130);
        cbExchange = add(new JCheckBox("состоит на учете в службе занятости"), "CB_EXCHANGE", 440, 290);
        cbExchange.addItemListener(new ExchangeCheckBoxListener(this));
        label("дата 1", 10, 320, 50);
        date("DATE1", 60, 320);
        label("дата 2", 180, 320, 50);
        date("DATE2", 230, 320);
        label("№ путевки", 350, 320, 70);
        text(new JTextField(), "NUMBER_BLANK", 420, 320, 100);
        label("ОГРН санатория", 530, 320, 115);
        text(new JTextField(), "OGRN_SANATORIAN", 645, 320, 90);
        for (int i = 1; i <= 2; i++) {
            // The two care rows sit at y = 350 and y = 380.
            int y = 320 + 30 * i;
            label("по уходу " + i + ") возраст лет", 10, y, 175);
            text(new JTextField(), "AGE_YEAR" + i, 185, y, 30);
            label("мес.", 220, y, 30);
            text(new JTextField(), "AGE_MONTH" + i, 250, y, 30);
            label("родств. связь", 285, y, 95);
            combo("PARENTAGE" + i, new String[0], 380, y, 150);
            label("ФИО", 540, y, 30);
            text(new JTextField(), "ILL_NAME" + i, 570, y, 165);
        }
        label("поставлена на учет в ранние сроки беременности (до 12 недель)", 10, 410, 470);
        cbPregReg = add(new JRadioButton("да"), "CB_PREG_REG", 480, 410);
        cbPregReg.addActionListener(new PregnancyRegisteredListener(this));
        cbNoPregReg = add(new JRadioButton("нет"), "CB_NO_PREG_REG", 530, 410);
        cbNoPregReg.addActionListener(new PregnancyNotRegisteredListener(this));
        label("находился в стационаре с", 10, 440, 180);
        date("STACIONAR_DATE_BEGIN", 190, 440);
        label("по", 305, 440, 20);
        date("STACIONAR_DATE_END", 325, 440);
        label("нарушение режима", 10, 470, 130);
        combo("VIOLATION", new String[0], 140, 470, 390);
        label("дата", 540, 470, 40);
        date("VIOLATION_DATE", 580, 470);
        label("дата направления в бюро МСЭ", 10, 500, 215);
        date("DIRECTION_DATE", 225, 500);
        label("дата регистрации документов в бюро МСЭ", 335, 500, 290);
        date("REGISTRATION_DATE", 625, 500);
        label("освидетельствован в бюро МСЭ", 10, 530, 215);
        date("EXAMINATION_DATE", 225, 530);
        label("установлена/изменена группа инвалидности", 335, 530, 300);
        // The items are fixed, so the stored index equals the disability group, with 0 meaning
        // none.
        combo("CB_INVALID", new String[]{"", "1", "2", "3"}, 640, 530, 80);
        formPanel.add(new JSeparator(), new AbsoluteConstraints(10, 560, 820, 10));

        label("Освобождение от работы: с какого числа", 10, 570, 300);
        label("по какое число", 120, 590, 110);
        label("должность врача", 230, 590, 120);
        label("фамилия врача", 360, 590, 130);
        label("выбор врача", 500, 590, 230);
        JComboBox[] doctors = new JComboBox[3];
        JComboBox[] vkDoctors = new JComboBox[3];
        JCheckBox[] vks = new JCheckBox[3];
        JCheckBox[] lines = new JCheckBox[3];
        for (int i = 1; i <= 3; i++) {
            // Period rows at y = 610, 665 and 720; each row's chairman (ВК) line sits 25 px lower.
            int y = 555 + 55 * i;
            date("DISABILITY_BEGIN" + i, 10, y);
            date("DISABILITY_END" + i, 120, y);
            text(new JTextField(), "POST" + i, 230, y, 120);
            text(new JTextField(), "DOCTOR" + i, 360, y, 130);
            // The names built here, such as CMB_DOCTOR2 and CB_VK2, are the ones setPeriodEnabled
            // and setVkEnabled look up.
            doctors[i - 1] = combo("CMB_DOCTOR" + i, new String[0], 500, y, 230);
            lines[i - 1] = add(new JCheckBox("черта"), "CB_LINE" + i, 740, y);
            vks[i - 1] = add(new JCheckBox("председатель ВК"), "CB_VK" + i, 10, y + 25);
            text(new JTextField(), "POST" + i + "_VK", 230, y + 25, 120);
            text(new JTextField(), "DOCTOR" + i + "_VK", 360, y + 25, 130);
            vkDoctors[i - 1] = combo("CMB_DOCTOR" + i + "_VK", new String[0], 500, y + 25, 230);
        }
        // The arrays only collect the loop's combos and boxes, so each can get its own listener
        // and field below.
        doctorCombo1 = doctors[0];
        doctorCombo1.addItemListener(new PeriodDoctor1ComboListener(this));
        doctorCombo2 = doctors[1];
        doctorCombo2.addItemListener(new PeriodDoctor2ComboListener(this));
        doctorCombo3 = doctors[2];
        doctorCombo3.addItemListener(new PeriodDoctor3ComboListener(this));
        vkDoctorCombo1 = vkDoctors[0];
        vkDoctorCombo1.addItemListener(new VkDoctor1ComboListener(this));
        vkDoctorCombo2 = vkDoctors[1];
        vkDoctorCombo2.addItemListener(new VkDoctor2ComboListener(this));
        vkDoctorCombo3 = vkDoctors[2];
        vkDoctorCombo3.addItemListener(new VkDoctor3ComboListener(this));
        cbVk1 = vks[0];
        cbVk1.addChangeListener(new Vk1CheckBoxListener(this));
        cbVk2 = vks[1];
        cbVk2.addChangeListener(new Vk2CheckBoxListener(this));
        cbVk3 = vks[2];
        cbVk3.addChangeListener(new Vk3CheckBoxListener(this));
        cbLine1 = lines[0];
        cbLine1.addActionListener(new PeriodLine1Listener(this));
        cbLine2 = lines[1];
        cbLine2.addActionListener(new PeriodLine2Listener(this));
        cbLine3 = lines[2];
        cbLine3.addActionListener(new PeriodLine3Listener(this));

        label("приступить к работе с", 10, 775, 160);
        date("WORK_DATE", 170, 775);
        label("иное", 285, 775, 35);
        otherCombo = combo("OTHER", new String[0], 320, 775, 300);
        otherCombo.addItemListener(new OtherCodeComboListener(this));
        date("OTHER_DATE", 630, 775);
        label("выдан листок нетрудоспособности (продолжение) №", 10, 805, 370);
        nextNumberField = text(new NumericTextField(), "NEXT_NUMBER", 385, 805, 130);
        nextNumberField.addFocusListener(new NextNumberFocusListener(this));
        label("врач", 10, 835, 40);
        text(new JTextField(), "DOCTOR", 50, 835, 180);
        doctorCombo = combo("CMB_DOCTOR", new String[0], 240, 835, 250);
        doctorCombo.addItemListener(new SheetDoctorComboListener(this));
        label("№ истории болезни", 500, 835, 130);
        text(new JTextField(), "NUMBER_DOCUMENT", 630, 835, 105);
        formPanel.add(new JSeparator(), new AbsoluteConstraints(10, 865, 820, 10));

        printButton = new JButton("Печать");
        printButton.setIcon(new ImageIcon(getClass().getResource("/image/printer.png")));
        printButton.addActionListener(new SheetPrintButtonListener(this));
        formPanel.add(printButton, new AbsoluteConstraints(360, 875, 150, 30));
        formSaveButton = new JButton("Сохранить");
        formSaveButton.addActionListener(new SheetSaveButtonListener(this));
        formPanel.add(formSaveButton, new AbsoluteConstraints(520, 875, 120, 30));
        backButton = new JButton("Назад");
        backButton.addActionListener(new SheetBackButtonListener(this));
        formPanel.add(backButton, new AbsoluteConstraints(650, 875, 80, 30));

        formScrollPane.setViewportView(formPanel);
        // Scrolls 20 px per unit step instead of the default, which is much smaller.
        formScrollPane.getVerticalScrollBar().setUnitIncrement(20);
        add(formScrollPane, new AbsoluteConstraints(0, 0, 877, 630));
    }// </editor-fold>

    private JLabel label(String text, int x, int y, int width) {
        JLabel label = new JLabel(text);
        label.setFont(font);
        formPanel.add(label, new AbsoluteConstraints(x, y, width, 20));
        return label;
    }

    private <T extends JTextField> T text(T field, String name, int x, int y, int width) {
        field.setName(name);
        // A NumericTextField keeps its own font; every other field gets the form's Tahoma 12.
        if (!(field instanceof NumericTextField)) {
            field.setFont(font);
        }
        formPanel.add(field, new AbsoluteConstraints(x, y, width, 20));
        return field;
    }

    /** A date field with its calendar button BTN_name. */
    private void date(String name, int x, int y) {
        // The field is 80 px wide with its button right after it: DATE_GIVE at x = 420 puts
        // BTN_DATE_GIVE at 500 to 525.
        text(new SDataTextField(), name, x, y, 80);
        JButton button = new JButton();
        button.setIcon(new ImageIcon(getClass().getResource("/image/calendar.png")));
        button.setName("BTN_" + name);
        formPanel.add(button, new AbsoluteConstraints(x + 80, y, 25, 20));
    }

    private JComboBox combo(String name, String[] items, int x, int y, int width) {
        JComboBox combo = new JComboBox();
        // An empty array gives an empty model for combos whose items are filled in later.
        combo.setModel(new DefaultComboBoxModel(items));
        combo.setName(name);
        combo.setFont(font);
        formPanel.add(combo, new AbsoluteConstraints(x, y, width, 20));
        return combo;
    }

    private <T extends AbstractButton> T add(T button, String name, int x, int y) {
        button.setName(name);
        button.setFont(font);
        // A width of -1 under AbsoluteConstraints uses the button's preferred width, so longer
        // captions get wider buttons.
        formPanel.add(button, new AbsoluteConstraints(x, y, -1, 20));
        return button;
    }

    // ----------------------------------------------------------------- entry points

    /**
     * Starts a new sheet of the given kind with the numbers from the number dialog; a continuation,
     * second job or duplicate takes the patient from the sheet it follows.
     */
    public void open(SickListAction action, String number, String previousNumber, Object dateOrReason) {
        // reset clears the previous sheet's values and reapplies the settings before anything is
        // copied in.
        reset();
        blank = new Blank();
        blank.setClientCode(currentClientCode());
        original = null;
        // The previous sheet is looked up only when a number is given; when none is found, nothing
        // is loaded.
        Blank previous = previousNumber == null ? null : new BlankDao().findBlankByNumber(previousNumber);
        if (previous != null) {
            // load copies everything, including the primary and duplicate flags, which the action
            // then adjusts below.
            load(previous);
        }
        switch (action) {
            case PRIMARY:
                cbPrimary.setSelected(true);
                break;
            case PROLONG:
            case PROLONG_ANOTHER:
                // The sheet-specific fields are cleared, and NUMBER is set to the number of the
                // sheet being continued; here dateOrReason is the case start date.
                clear(NEW_SHEET_FIELDS);
                cm.getTextField("NUMBER").setText(previousNumber);
                blank.setContinuation(true);
                blank.setDateBeginCaseDisease((Date) dateOrReason);
                break;
            case ALTER_JOB:
                cm.getTextField("WORK_PLACE").setText("");
                cm.getTextField("NEXT_NUMBER").setText("");
                cbWorkPlacePlural.setSelected(true);
                cm.getTextField("NUMBER_MAIN").setText(previousNumber);
                // Of the same kind as the main job's sheet, but no duplicate.
                cbDublicate.setSelected(false);
                // Copies the continuation flag and the case start from the main job's sheet.
                blank.setContinuation(previous.isContinuation());
                blank.setDateBeginCaseDisease(previous.getDateBeginCaseDisease());
                break;
            case BAD_SICK_LIST:
                // Kept for save, which marks it spoiled; here dateOrReason is the reason code as
                // an Integer.
                original = previous;
                badReason = (Integer) dateOrReason;
                cbDublicate.setSelected(true);
                blank.setContinuation(previous.isContinuation());
                blank.setDateBeginCaseDisease(previous.getDateBeginCaseDisease());
                break;
        }
        // Set after the switch so the number copied from the previous sheet never survives.
        cm.getTextField("NUMBER_SICK_LIST").setText(number);
        // Applied again after load, so the hospital name, address and OGRN from the settings
        // override those copied from the previous sheet.
        applySettings();
        // A new sheet counts as unsaved even when the user has not touched it, so leaving it asks
        // first.
        setChanged(true);
    }

    /** Opens a saved sheet for editing. */
    public void openExisting(Integer id) {
        reset();
        // Loads by id; setChanged(false) after load drops any changed mark raised while the fields
        // were being filled.
        blank = new BlankDao().findBlank(id);
        original = null;
        load(blank);
        setChanged(false);
    }

    private void load(Blank b) {
        // Fills every component whose name matches a column; the radios, line boxes and code
        // combos are set by hand below.
        cm.fillFieldsFromEntity(b);
        cbPrimary.setSelected(Boolean.TRUE.equals(b.isPrimaryBlank()));
        cbDublicate.setSelected(Boolean.TRUE.equals(b.isDublicate()));
        cbWorkPlaceMain.setSelected(Boolean.TRUE.equals(b.isBasicPlace()));
        // basicPlace is three-state: TRUE selects main, FALSE selects plural, and null leaves both
        // unselected; pregnanceConsist works the same way.
        cbWorkPlacePlural.setSelected(Boolean.FALSE.equals(b.isBasicPlace()));
        cbPregReg.setSelected(Boolean.TRUE.equals(b.isPregnanceConsist()));
        cbNoPregReg.setSelected(Boolean.FALSE.equals(b.isPregnanceConsist()));
        cbLine1.setSelected(Boolean.TRUE.equals(b.isCbLine1()));
        cbLine2.setSelected(Boolean.TRUE.equals(b.isCbLine2()));
        cbLine3.setSelected(Boolean.TRUE.equals(b.isCbLine3()));
        // The entity's kodChange is column CASE_DISABILITY2 and caseDisability2 is KOD_CHANGE.
        String[] codes = {b.getCaseDisability(), b.getKodChange(), b.getCaseDisability2(),
            b.getParentage1(), b.getParentage2(), b.getViolation(), b.getOther()};
        for (int i = 0; i < CODE_COMBOS.length; i++) {
            JComboBox combo = cm.getComboBox(CODE_COMBOS[i]);
            // A stored "05" or "5" selects index 5, and null or blank selects 0; an index past the
            // item count also falls back to 0.
            int index = codes[i] == null || codes[i].trim().isEmpty() ? 0 : Integer.parseInt(codes[i].trim());
            combo.setSelectedIndex(index < combo.getItemCount() ? index : 0);
        }
        // Brings the enabled states in line with the values just loaded.
        updateStates();
    }

    private void fillBlank(Blank b) {
        cm.fillEntityFromFields(b);
        b.setPrimaryBlank(cbPrimary.isSelected());
        b.setDublicate(cbDublicate.isSelected());
        // The inverse of load: main gives TRUE, plural gives FALSE, and neither gives null.
        b.setBasicPlace(cbWorkPlaceMain.isSelected() ? Boolean.TRUE : cbWorkPlacePlural.isSelected() ? Boolean.FALSE : null);
        b.setPregnanceConsist(cbPregReg.isSelected() ? Boolean.TRUE : cbNoPregReg.isSelected() ? Boolean.FALSE : null);
        b.setCbLine1(cbLine1.isSelected());
        b.setCbLine2(cbLine2.isSelected());
        b.setCbLine3(cbLine3.isSelected());
        b.setCaseDisability(codeIndex("CASE_DISABILITY"));
        // Crossed exactly as load reads them back, so a round trip keeps every combo on its item.
        b.setKodChange(codeIndex("CASE_DISABILITY2"));
        b.setCaseDisability2(codeIndex("KOD_CHANGE"));
        b.setParentage1(codeIndex("PARENTAGE1"));
        b.setParentage2(codeIndex("PARENTAGE2"));
        b.setViolation(codeIndex("VIOLATION"));
        b.setOther(codeIndex("OTHER"));
        // A sheet is closed once it says when to go back to work, how it ended, or its continuation.
        b.setCloseSickList(!cm.getTextFromComponent("WORK_DATE").isEmpty() || otherCombo.getSelectedIndex() > 0
                || !cm.getTextFromComponent("NEXT_NUMBER").trim().isEmpty());
    }

    private String codeIndex(String comboName) {
        int index = cm.getComboBox(comboName).getSelectedIndex();
        // Index 5 is stored as "5" rather than "05", and the empty item is stored as null; load
        // parses both back to the same index.
        return index > 0 ? Integer.toString(index) : null;
    }

    /**
     * Checks the form with DisabilityValidator, then saves it; a duplicate marks its original
     * spoiled and takes over its case. Returns false when refused or not saved.
     */
    boolean save() {
        // Runs on whichever component has focus, before any value is read.
        TextUtils.validateDateField(frame.getFocusOwner());
        DisabilityValidator validator = new DisabilityValidator();
        validator.validate(cm);
        // Only result code 3 stops the save; every other code lets it go on.
        if (validator.getResultCode() == 3) {
            SUtil.Msgbox(frame, validator.getErrorMessage());
            return false;
        }
        fillBlank(blank);
        // resolveDisabilityStart returns a pair, and its second element is the case start used for
        // the leave-period check.
        Date caseBegin = (Date) new DisabilityDateResolver().resolveDisabilityStart(blank).second;
        String message = validator.checkLeavePeriod(cm, caseBegin, null, null);
        if (message != null) {
            SUtil.Msgbox(frame, message);
            return false;
        }
        BlankDao dao = new BlankDao();
        // A duplicate marks its original spoiled with the reason, the new number and the new issue
        // date, and moves the case from the original to the new sheet.
        if (original != null) {
            original.setBadSickList(true);
            original.setStatusBad(badReason);
            original.setCorrectNumber(blank.getNumberSickList());
            original.setDateBad(blank.getDateGive());
            blank.setCaseDisease(original.getCaseDisease());
            original.setCaseDisease(null);
        }
        // The new sheet is written first; if that fails, save returns false before the original is
        // written.
        if (!dao.saveOrUpdateBlank(blank)) {
            return false;
        }
        // original is cleared only after its own write succeeds, so a failed write is tried again
        // on the next save.
        if (original != null && dao.saveOrUpdateBlank(original)) {
            original = null;
        }
        // The journal reloads once for the sheet and the original it spoils.
        listener.action(blank);
        // Cleared only after a successful write, so the save buttons stay enabled after any
        // refusal.
        setChanged(false);
        return true;
    }

    // ----------------------------------------------------------------- members MainController calls

    /** The toolbar Save: with true the form is saved and stays so until the next change. */
    public void setLocked(boolean locked) {
        // false does nothing: the form is never locked against editing, and only the save happens.
        if (locked) {
            save();
        }
    }

    /** Clears the form and fills what the settings give; the doctor and workplace lists are read anew. */
    public void reset() {
        // Installs doctor models into all seven doctor combos together, so each list is read again
        // on every reset.
        DoctorComboBoxModel.install(doctorCombo1, doctorCombo2, doctorCombo3, vkDoctorCombo1,
                vkDoctorCombo2, vkDoctorCombo3, doctorCombo);
        workPlaceCombo.setModel(new WorkplaceComboModel());
        // Drops any workplace kept aside by onExchangeChanged, so a later untick cannot bring back
        // values from another sheet.
        WorkPlaceState.reset();
        for (Component c : formPanel.getComponents()) {
            // Labels, buttons and separators match no branch of clear(Component) and stay as they
            // are.
            clear(c);
        }
        // Needed because Swing ignores setSelected(false) on the selected button of a ButtonGroup,
        // so clear alone cannot empty the workplace radios.
        workPlaceGroup.clearSelection();
        applySettings();
        updateStates();
        // Scrolls back to the top, so a new or reloaded sheet starts at its header.
        formScrollPane.getVerticalScrollBar().setValue(0);
        setChanged(false);
    }

    /** The settings' own values; what they leave empty stays as it is. */
    private void applySettings() {
        Properties p = new ProgramOptions().getUserProperties();
        // Each pair is {field name, property key}; the OGRN field reads the HOSPITAL_OGRN
        // property.
        String[][] keys = {{"HOSPITAL_NAME", "HOSPITAL_NAME"}, {"HOSPITAL_ADRESS", "HOSPITAL_ADRESS"}, {"OGRN", "HOSPITAL_OGRN"}};
        for (String[] key : keys) {
            if (!p.getProperty(key[1], "").isEmpty()) {
                cm.getTextField(key[0]).setText(p.getProperty(key[1]));
            }
        }
        // Off unless AUTO_DATE_GIVE is "true"; the issue date becomes today as a dd.MM.yyyy
        // string.
        if (Boolean.parseBoolean(p.getProperty("AUTO_DATE_GIVE", "false"))) {
            cm.getFormattedTextField("DATE_GIVE").setValue(new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
        }
    }

    private void clear(String... names) {
        for (String name : names) {
            clear(cm.getComponent(name));
        }
    }

    private void clear(Component c) {
        // SDataTextField is tested before JTextField because it is itself a JTextField; it is
        // emptied through setValue(null), not setText.
        if (c instanceof SDataTextField) {
            ((SDataTextField) c).setValue(null);
        } else if (c instanceof JTextField) {
            ((JTextField) c).setText("");
        } else if (c instanceof JComboBox && ((JComboBox) c).getItemCount() > 0) {
            ((JComboBox) c).setSelectedIndex(0);
        } else if (c instanceof JToggleButton) {
            ((JToggleButton) c).setSelected(false);
        }
    }

    /** Puts the enabled states in line with the check boxes after a load or reset. */
    private void updateStates() {
        // The handlers are called with a null event, which none of them reads, and each sets
        // enabled states from the current selections.
        onWorkPlacePluralChanged(null);
        onVk1Toggled(null);
        onVk2Toggled(null);
        onVk3Toggled(null);
        onOtherCodeChanged(null);
        onIncompetenceCauseChanged(null);
        onLine1Toggled(null);
        onLine2Toggled(null);
        onLine3Toggled(null);
    }

    /** Asks to save unsaved changes; true when the form may be left. */
    public boolean canLeave() {
        // With no unsaved changes the form may be left without asking.
        if (!changed) {
            return true;
        }
        int answer = SUtil.Msgbox(frame, "Листок нетрудоспособности не сохранен. Сохранить изменения?",
                "Внимание", new String[]{"Сохранить", "Не сохранять", "Отмена"});
        // Answer 1 leaves only if save succeeds, 2 drops the changes, and any other value keeps
        // the form open.
        if (answer == 1) {
            return save();
        }
        if (answer == 2) {
            setChanged(false);
            return true;
        }
        return false;
    }

    public ComponentsManager getComponentsManager() {
        return cm;
    }

    /** Made when first asked: the filler needs res/list.jpg. */
    public SickListFormFiller getFormData() {
        // Built on first use with the LN2.UDX file from ProgramOptions and this form's manager,
        // then kept for later calls.
        if (formData == null) {
            formData = new SickListFormFiller(frame, new ProgramOptions().getFile("LN2.UDX"), cm);
        }
        return formData;
    }

    @Override
    public TableRow getSelectedRow() {
        // The form has no table, so it gives no row and no table, and selectRow does nothing.
        return null;
    }

    @Override
    public ObjectTable getTable() {
        return null;
    }

    @Override
    public void selectRow(Integer rowNumber) {
    }

    // ----------------------------------------------------------------- unsaved changes

    @Override
    public void setChanged(boolean changed) {
        // The only place the flag changes, which keeps both save buttons in step with it.
        this.changed = changed;
        saveButton.setEnabled(changed);
        formSaveButton.setEnabled(changed);
    }

    @Override
    public void onActionPerformed(ActionEvent e) {
        // Any action, item or change event counts as an edit, whatever its source.
        setChanged(true);
    }

    @Override
    public void onItemStateChanged(ItemEvent e) {
        setChanged(true);
    }

    @Override
    public void onStateChanged(ChangeEvent e) {
        setChanged(true);
    }

    // ----------------------------------------------------------------- control handlers

    /** Print: the preprint view of this form. */
    void onPrintClicked(ActionEvent evt) {
        // 1 asks the listener for the preprint view; the form is not saved first.
        listener.action(1);
    }

    void onSaveClicked(ActionEvent evt) {
        save();
    }

    /** Back: the controller asks canLeave first. */
    void onBackClicked(ActionEvent evt) {
        // 2 asks the listener to go back, and the controller runs canLeave before leaving.
        listener.action(2);
    }

    /** A line drawn through a period row leaves that row empty. */
    void onLine1Toggled(ActionEvent evt) {
        // Disabling a period row does not clear its values; fillBlank still reads them.
        setPeriodEnabled("1", !cbLine1.isSelected());
    }

    void onLine2Toggled(ActionEvent evt) {
        setPeriodEnabled("2", !cbLine2.isSelected());
    }

    void onLine3Toggled(ActionEvent evt) {
        setPeriodEnabled("3", !cbLine3.isSelected());
    }

    /** The two pregnancy answers exclude each other, and both may stay unanswered. */
    void onPregnancyRegisteredClicked(ActionEvent evt) {
        // Only a click that leaves this box selected clears the other one, so clicking a selected
        // answer again can leave both cleared.
        if (cbPregReg.isSelected()) {
            cbNoPregReg.setSelected(false);
        }
    }

    void onPregnancyNotRegisteredClicked(ActionEvent evt) {
        if (cbNoPregReg.isSelected()) {
            cbPregReg.setSelected(false);
        }
    }

    private void setPeriodEnabled(String n, boolean enabled) {
        // For n = "2" this reaches DISABILITY_BEGIN2, BTN_DISABILITY_BEGIN2 and so on up to
        // CB_VK2; the chairman fields are governed only by setVkEnabled.
        for (String name : new String[]{"DISABILITY_BEGIN", "BTN_DISABILITY_BEGIN", "DISABILITY_END",
            "BTN_DISABILITY_END", "POST", "DOCTOR", "CMB_DOCTOR", "CB_VK"}) {
            cm.getComponent(name + n).setEnabled(enabled);
        }
    }

    void onPeriodDoctor1Chosen(ItemEvent evt) {
        fillDoctor(doctorCombo1, "DOCTOR1", "POST1");
    }

    void onPeriodDoctor2Chosen(ItemEvent evt) {
        fillDoctor(doctorCombo2, "DOCTOR2", "POST2");
    }

    void onPeriodDoctor3Chosen(ItemEvent evt) {
        fillDoctor(doctorCombo3, "DOCTOR3", "POST3");
    }

    void onVkDoctor1Chosen(ItemEvent evt) {
        fillDoctor(vkDoctorCombo1, "DOCTOR1_VK", "POST1_VK");
    }

    void onVkDoctor2Chosen(ItemEvent evt) {
        fillDoctor(vkDoctorCombo2, "DOCTOR2_VK", "POST2_VK");
    }

    void onVkDoctor3Chosen(ItemEvent evt) {
        fillDoctor(vkDoctorCombo3, "DOCTOR3_VK", "POST3_VK");
    }

    void onDoctorChosen(ItemEvent evt) {
        // The bottom doctor has no post field, so null skips the post.
        fillDoctor(doctorCombo, "DOCTOR", null);
    }

    /** A null selection clears the workplace text. */
    void onWorkPlaceChosen(ItemEvent evt) {
        Workplace workplace = ((WorkplaceComboModel) workPlaceCombo.getModel()).fetchSelectedWorkplace();
        // The short name of the chosen workplace is copied; the item itself is not kept.
        cm.getTextField("WORK_PLACE").setText(workplace != null ? workplace.getShortName() : "");
    }

    /** The date of "иное" is asked only when a code is chosen. */
    void onOtherCodeChanged(ItemEvent evt) {
        // The date is only enabled or disabled here; a value already entered is kept.
        boolean enabled = otherCombo.getSelectedIndex() > 0;
        cm.getComponent("OTHER_DATE").setEnabled(enabled);
        cm.getComponent("BTN_OTHER_DATE").setEnabled(enabled);
    }

    /**
     * Surname and initials as BlankEditDialog writes them: with INITIAL_SPACE on, no space between
     * the initials. The placeholder clears the fields.
     */
    private void fillDoctor(JComboBox combo, String doctorName, String postName) {
        // For surname S, name "Ab" and patronymic "Cd", this writes "S A C", or "S AC" when
        // INITIAL_SPACE is on; the placeholder writes empty text and post.
        Doctor doctor = ((DoctorComboBoxModel) combo.getModel()).getSelectedDoctor();
        String separator = Boolean.parseBoolean(new ProgramOptions().getUserProperties()
                .getProperty("INITIAL_SPACE", "false")) ? "" : " ";
        String text = "";
        String post = "";
        if (doctor != null) {
            String patronymic = doctor.getPatronymic() == null || doctor.getPatronymic().isEmpty()
                    ? "" : doctor.getPatronymic().substring(0, 1);
            String name = doctor.getName() == null || doctor.getName().isEmpty()
                    ? "" : doctor.getName().substring(0, 1);
            text = doctor.getSurname() + " " + name + separator + patronymic;
            post = doctor.getPost();
        }
        cm.getTextField(doctorName).setText(text);
        if (postName != null) {
            cm.getTextField(postName).setText(post);
        }
    }

    void onWorkPlaceMainChanged(ChangeEvent evt) {
        // Both radios share one handler, because the state it needs is only whether plural is
        // selected.
        onWorkPlacePluralChanged(evt);
    }

    /** The number of the main job's sheet is asked only for a second job. */
    void onWorkPlacePluralChanged(ChangeEvent evt) {
        // NUMBER_MAIN keeps its text when disabled; fillBlank still saves it.
        boolean plural = cbWorkPlacePlural.isSelected();
        cm.getComponent("NUMBER_MAIN").setEnabled(plural);
        cm.getComponent("LBL_NUMBER_MAIN").setEnabled(plural);
    }

    void onVk1Toggled(ChangeEvent evt) {
        setVkEnabled("1", cbVk1.isSelected());
    }

    void onVk2Toggled(ChangeEvent evt) {
        setVkEnabled("2", cbVk2.isSelected());
    }

    void onVk3Toggled(ChangeEvent evt) {
        setVkEnabled("3", cbVk3.isSelected());
    }

    private void setVkEnabled(String n, boolean enabled) {
        // For n = "1" this reaches POST1_VK, DOCTOR1_VK and CMB_DOCTOR1_VK.
        cm.getComponent("POST" + n + "_VK").setEnabled(enabled);
        cm.getComponent("DOCTOR" + n + "_VK").setEnabled(enabled);
        cm.getComponent("CMB_DOCTOR" + n + "_VK").setEnabled(enabled);
    }

    /** A continuation number, when typed, must be a valid sheet number. */
    void onNextNumberFocusLost(FocusEvent evt) {
        String number = nextNumberField.getText();
        SickLeaveNumber check = new SickLeaveNumber(number);
        // An empty number is allowed; an invalid one only shows the message, and the text stays as
        // typed.
        if (!number.isEmpty() && !check.validate()) {
            SUtil.Msgbox(frame, check.getErrorMessage());
        }
    }

    /** Names are written with a capital letter. */
    void onFullNameChanged(FocusEvent evt) {
        JTextField field = (JTextField) evt.getComponent();
        // The text is trimmed and capitalised, and written back only when it differs from the
        // current text.
        String text = TextUtils.capitalizeFirst(field.getText().trim());
        if (!text.equals(field.getText())) {
            field.setText(text);
        }
    }

    /** The pregnancy question belongs to code 05 only. */
    void onIncompetenceCauseChanged(ItemEvent evt) {
        // Index 5 is code 05, since the cause combo's index equals the code.
        boolean pregnancy = caseDisabilityCombo.getSelectedIndex() == 5;
        cbPregReg.setEnabled(pregnancy);
        cbNoPregReg.setEnabled(pregnancy);
    }

    /**
     * Registered at the employment service: no workplace; the workplace part is kept aside and
     * given back when the box is cleared.
     */
    void onExchangeChanged(ItemEvent evt) {
        // Ticking clears the workplace through WorkPlaceState and empties and disables both
        // radios; unticking hands the restore to WorkPlaceState.
        if (cbExchange.isSelected()) {
            WorkPlaceState.clear(cm);
            workPlaceGroup.clearSelection();
            cbWorkPlaceMain.setEnabled(false);
            cbWorkPlacePlural.setEnabled(false);
        } else {
            WorkPlaceState.restore(cm);
        }
        // Updates NUMBER_MAIN, whose enabled state depends on the plural radio that the branch
        // above may have cleared.
        onWorkPlacePluralChanged(null);
    }

    // ----------------------------------------------------------------- helpers

    private Integer currentClientCode() {
        // Without a server connection, new sheets get no client code.
        if (!new ConnectionSettings().isServerUsed()) {
            return null;
        }
        PassKeeper guard = PassKeeper.getInstance();
        if (guard.isAdmin()) {
            // An administrator's code is looked up through ClientCodeLookup, starting from
            // PassKeeper's client code.
            return ClientCodeLookup.findClientCode(guard.getClientCode());
        }
        // Other users take the CLIENT_CODE setting, parsed as an integer.
        return Integer.parseInt(new ProgramOptions().getUserProperties().getProperty("CLIENT_CODE"));
    }
}
