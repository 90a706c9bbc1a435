/*
 * Period picker: the user picks a year and one of nine period types (whole year, two halves, four
 * quarters, a month or a seven-day week), and the panel fills two date fields with dd.MM.yyyy text
 * and builds a Russian caption in periodText. Listener classes reach the private handlers through
 * the static forward methods, or call the package-private ones directly. Each handler rewrites
 * both dates and the caption, then calls the optional InterformListener with null. The constructor
 * places the panel in its own UniversalDialog; callers call showDialog, and once OK disposes the
 * dialog they read getStartDate, getEndDate and getPeriodText.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SDataTextFieldWithButton;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.UniversalDialog;

public class PeriodPickerPanel extends JPanel {
    /**
     * Told with a null argument after each change of range; nothing in this class assigns it, so
     * it stays null unless same-package code sets it, and every call site checks for null.
     */
    InterformListener listener;

    /**
     * Caption of the chosen period; it starts empty, so getPeriodText returns an empty string
     * until some handler has run.
     */
    String periodText = "";
    private UniversalDialog dialog;
    /**
     * Parent window for the calendar popup opened from the week field.
     */
    private JFrame owner;
    /** Creates new form PeriodPickerPanel */
    public PeriodPickerPanel(JFrame owner) {
        // Must run first, because it creates every component the following lines configure.
        initComponents();

        this.owner = owner;

        // One group for all nine radios, so at most one period type is selected at a time and each
        // handler only has to test its own radio.
        periodGroup.add(yearRadio);
        periodGroup.add(firstHalfRadio);
        periodGroup.add(secondHalfRadio);
        periodGroup.add(firstQuarterRadio);
        periodGroup.add(secondQuarterRadio);
        periodGroup.add(thirdQuarterRadio);
        periodGroup.add(fourthQuarterRadio);
        periodGroup.add(monthRadio);
        periodGroup.add(weekRadio);

        // Replaces the placeholder year list from initComponents; the combo then starts on the
        // current year, passed as text.
        yearCombo.setModel(new PeriodPickerYearModel(this));
        yearCombo.setSelectedItem(Integer.toString(getCurrentYear()));

        // The month list is usable only while the month radio is selected: onMonthSelected enables
        // it, and the year, half and quarter handlers disable it again.
        monthCombo.setEnabled(false);

        // The dates are not typed into these fields; the handlers write them.
        startDateField.setEditable(false);
        endDateField.setEditable(false);

        startDateField.setObserver(new PeriodSelectionListener(this));
        endDateField.setObserver(new PeriodSelectionListener(this));

        // The week start field and its calendar button stay off until onWeekToggled sees the week
        // radio selected.
        weekStartField.setEnabled(false);

        calendarButton.setEnabled(false);

        // The panel adds itself to its dialog here, so showDialog only has to make that dialog
        // visible.
        dialog = new UniversalDialog(owner, true, 570, 315);
        dialog.add(this);
    }

    public void showDialog() {
        dialog.setVisible(true);
    }

    public String getPeriodText() {
        return periodText;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        periodGroup = new ButtonGroup();
        formPanel = new JPanel();
        yearRadio = new JRadioButton();
        firstQuarterRadio = new JRadioButton();
        secondQuarterRadio = new JRadioButton();
        thirdQuarterRadio = new JRadioButton();
        fourthQuarterRadio = new JRadioButton();
        yearCombo = new JComboBox<>();
        firstHalfRadio = new JRadioButton();
        secondHalfRadio = new JRadioButton();
        monthRadio = new JRadioButton();
        monthCombo = new JComboBox<>();
        hintLabel = new JLabel();
        weekRadio = new JRadioButton();
        calendarButton = new JButton();
        weekStartField = new SDataTextField();
        endDateLabel = new JLabel();
        okButton = new JButton();
        topSeparator = new JSeparator();
        weekStartLabel = new JLabel();
        startDateLabel = new JLabel();
        bottomSeparator = new JSeparator();
        endDateField = new SDataTextFieldWithButton();
        startDateField = new SDataTextFieldWithButton();

        setLayout(new AbsoluteLayout());

        formPanel.setPreferredSize(new Dimension(320, 370));
        formPanel.setLayout(new AbsoluteLayout());

        yearRadio.setFont(new Font("Tahoma", 0, 12));
        yearRadio.setText("год");
        // A ChangeListener on a radio button also fires when the button is armed, pressed or
        // rolled over, so onYearSelected and the other period handlers test isSelected and may
        // rewrite the same range several times per click.
        yearRadio.addChangeListener(new YearRadioChangeListener(this));
        formPanel.add(yearRadio, new AbsoluteConstraints(10, 80, -1, -1));

        firstQuarterRadio.setFont(new Font("Tahoma", 0, 12));
        firstQuarterRadio.setText("I квартал");
        firstQuarterRadio.addChangeListener(new FirstQuarterRadioChangeListener(this));
        formPanel.add(firstQuarterRadio, new AbsoluteConstraints(180, 80, -1, -1));

        secondQuarterRadio.setFont(new Font("Tahoma", 0, 12));
        secondQuarterRadio.setText("II квартал");
        secondQuarterRadio.addChangeListener(new SecondQuarterRadioChangeListener(this));
        formPanel.add(secondQuarterRadio, new AbsoluteConstraints(180, 100, -1, -1));

        thirdQuarterRadio.setFont(new Font("Tahoma", 0, 12));
        thirdQuarterRadio.setText("III квартал");
        thirdQuarterRadio.addChangeListener(new ThirdQuarterRadioChangeListener(this));
        formPanel.add(thirdQuarterRadio, new AbsoluteConstraints(180, 120, -1, -1));

        fourthQuarterRadio.setFont(new Font("Tahoma", 0, 12));
        fourthQuarterRadio.setText("IV квартал");
        fourthQuarterRadio.addChangeListener(new FourthQuarterRadioChangeListener(this));
        formPanel.add(fourthQuarterRadio, new AbsoluteConstraints(180, 140, -1, -1));

        yearCombo.setFont(new Font("Tahoma", 0, 12));
        // Placeholder years; the constructor swaps in PeriodPickerYearModel right after this
        // method returns.
        yearCombo.setModel(new DefaultComboBoxModel<>(new String[] { "2009", "2010", "2011" }));
        yearCombo.setPreferredSize(new Dimension(80, 20));
        yearCombo.addItemListener(new YearComboItemListener(this));
        formPanel.add(yearCombo, new AbsoluteConstraints(10, 50, 150, -1));

        firstHalfRadio.setFont(new Font("Tahoma", 0, 12));
        firstHalfRadio.setText("I полугодие");
        firstHalfRadio.addChangeListener(new FirstHalfRadioChangeListener(this));
        formPanel.add(firstHalfRadio, new AbsoluteConstraints(70, 80, -1, -1));

        secondHalfRadio.setFont(new Font("Tahoma", 0, 12));
        secondHalfRadio.setText("II полугодие");
        secondHalfRadio.addChangeListener(new SecondHalfRadioChangeListener(this));
        formPanel.add(secondHalfRadio, new AbsoluteConstraints(70, 100, -1, -1));

        monthRadio.setFont(new Font("Tahoma", 0, 12));
        monthRadio.setText("месяц");
        monthRadio.addChangeListener(new MonthRadioChangeListener(this));
        formPanel.add(monthRadio, new AbsoluteConstraints(300, 80, -1, -1));

        monthCombo.setFont(new Font("Tahoma", 0, 12));
        // Index 0 is январь; the month handlers add 1 to the selected index to get the month
        // number used in the dates.
        monthCombo.setModel(new DefaultComboBoxModel<>(new String[] { "январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь" }));
        monthCombo.setPreferredSize(new Dimension(90, 20));
        monthCombo.addItemListener(new MonthComboItemListener(this));
        formPanel.add(monthCombo, new AbsoluteConstraints(370, 80, 130, -1));

        hintLabel.setFont(new Font("Tahoma", 0, 13));
        hintLabel.setText("<html>Выберите один из предустановленных интервалов</html>");
        hintLabel.setMinimumSize(new Dimension(300, 60));
        hintLabel.setPreferredSize(new Dimension(300, 60));
        formPanel.add(hintLabel, new AbsoluteConstraints(10, 10, 310, 20));

        weekRadio.setFont(new Font("Tahoma", 0, 12));
        weekRadio.setText("неделя");
        // Unlike the other radios this one uses an ItemListener, which fires once on selection and
        // once on deselection, so onWeekToggled can switch the week controls off in its else
        // branch.
        weekRadio.addItemListener(new WeekRadioItemListener(this));
        formPanel.add(weekRadio, new AbsoluteConstraints(300, 120, -1, -1));

        // getResource returns null if /image/calendar.png is missing from the classpath, and
        // ImageIcon then fails, so the image must be packaged with the code.
        calendarButton.setIcon(new ImageIcon(getClass().getResource("/image/calendar.png")));
        calendarButton.setName("BTN_FIRST_STEP_BEGIN");
        calendarButton.addActionListener(new WeekCalendarListener(this));
        formPanel.add(calendarButton, new AbsoluteConstraints(470, 120, 20, 20));

        weekStartField.setFont(new Font("Tahoma", 0, 12));
        weekStartField.setName("FIRST_STEP_BEGIN");
        formPanel.add(weekStartField, new AbsoluteConstraints(390, 120, 80, 21));

        endDateLabel.setFont(new Font("Tahoma", 0, 12));
        endDateLabel.setText("конечная дата");
        formPanel.add(endDateLabel, new AbsoluteConstraints(280, 200, -1, 20));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new PeriodPickerOkListener(this));
        formPanel.add(okButton, new AbsoluteConstraints(440, 250, 110, -1));

        formPanel.add(topSeparator, new AbsoluteConstraints(10, 40, 540, 10));

        weekStartLabel.setFont(new Font("Tahoma", 0, 10));
        weekStartLabel.setText("первый день недели");
        formPanel.add(weekStartLabel, new AbsoluteConstraints(390, 140, -1, 20));

        startDateLabel.setFont(new Font("Tahoma", 0, 12));
        startDateLabel.setText("начальная дата");
        formPanel.add(startDateLabel, new AbsoluteConstraints(20, 200, -1, 20));

        formPanel.add(bottomSeparator, new AbsoluteConstraints(10, 190, 540, 10));
        formPanel.add(endDateField, new AbsoluteConstraints(370, 200, -1, -1));
        formPanel.add(startDateField, new AbsoluteConstraints(110, 200, -1, -1));

        add(formPanel, new AbsoluteConstraints(0, 0, 560, 290));
    }// </editor-fold>

    /**
     * Builds a whole-month range from the two combos: the selected index plus one is padded to two
     * digits, the first of that month is parsed, and getActualMaximum gives the last day. So index
     * 1 (февраль) with 2024 yields 01.02.2024 to 29.02.2024, and with 2023 the range ends on
     * 28.02.2023. Combo item events come in pairs, DESELECTED then SELECTED, and both see the new
     * selection, so the same range is written twice per change.
     */
    private void onMonthChanged(ItemEvent evt) {
        String month = Integer.toString(monthCombo.getSelectedIndex()+1);
        if (month.length() == 1)
            month = "0" + month;
        String year = yearCombo.getSelectedItem().toString();
        Date date = SUtil.stringToDate("01." + month + "." + year);
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        String lastDay = Integer.toString(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        startDateField.setValue("01." + month + "." + year);
        endDateField.setValue(lastDay + "." + month + "." + year);
        // Calendar.MONTH is zero-based, so getMonthName receives 1 for February.
        this.periodText = TextUtils.getMonthName(c.get(Calendar.MONTH)) + " " + c.get(Calendar.YEAR) + " г.";
        // Passes null, so receivers learn only that the range changed and must read the fields or
        // getters for the new values.
        if(listener!=null)listener.action(null);
    }

    /**
     * Repeats onMonthChanged's computation when the month radio becomes selected, and also enables
     * the month combo; change events that arrive while the radio is unselected do nothing.
     */
    private void onMonthSelected(ChangeEvent evt) {
        if (monthRadio.isSelected()) {
            monthCombo.setEnabled(true);
            String month = Integer.toString(monthCombo.getSelectedIndex()+1);
            if (month.length() == 1)
                month = "0" + month;
            String year = yearCombo.getSelectedItem().toString();
            Date date = SUtil.stringToDate("01." + month + "." + year);
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            String lastDay = Integer.toString(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            startDateField.setValue("01." + month + "." + year);
            endDateField.setValue(lastDay + "." + month + "." + year);
            this.periodText = TextUtils.getMonthName(c.get(Calendar.MONTH)) + " " + c.get(Calendar.YEAR) + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    /**
     * Quarter and half bounds are fixed day-and-month strings joined to the selected year. None of
     * them ends in February, so they hold for every year; for example, 2025 gives 01.10.2025 to
     * 31.12.2025.
     */
    private void onFourthQuarterSelected(ChangeEvent evt) {
        if (fourthQuarterRadio.isSelected()) {
            startDateField.setValue("01.10." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "4-й квартал " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    private void onThirdQuarterSelected(ChangeEvent evt) {
        if (thirdQuarterRadio.isSelected()) {
            startDateField.setValue("01.07." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("30.09." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "3-й квартал " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    /**
     * Package-private and final, so same-package listeners can call it directly; the private
     * handlers need the static forward methods instead.
     */
    final void onSecondHalfSelected(ChangeEvent evt) {
        if (secondHalfRadio.isSelected()) {
            startDateField.setValue("01.07." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "2-е полугодие " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    final void onSecondQuarterSelected(ChangeEvent evt) {
        if (secondQuarterRadio.isSelected()) {
            startDateField.setValue("01.04." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("30.06." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "2-й квартал " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    final void onFirstQuarterSelected(ChangeEvent evt) {
        if (firstQuarterRadio.isSelected()) {
            startDateField.setValue("01.01." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("31.03." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "1-й квартал " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    final void onFirstHalfSelected(ChangeEvent evt) {
        if (firstHalfRadio.isSelected()) {
            startDateField.setValue("01.01." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("30.06." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "1-е полугодие " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    /**
     * Whole year, 01.01 to 31.12 of the selected year; YearRadioChangeListener calls it directly
     * on every change event of the year radio.
     */
    final void onYearSelected(ChangeEvent evt) {
        if (yearRadio.isSelected()) {
            startDateField.setValue("01.01." + yearCombo.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearCombo.getSelectedItem().toString());
            monthCombo.setEnabled(false);
            this.periodText = "годовой за " + yearCombo.getSelectedItem().toString() + " г.";
            if(listener!=null)listener.action(null);
        }
    }

    /**
     * Keeps the day and month of the current range and swaps only the year. This relies on
     * "dd.mm." being exactly the first 6 characters. A month is filled anew by onMonthChanged, so
     * that February takes the length it has in that year.
     */
    private void onYearChanged(ItemEvent evt) {
        // Leaves everything as it is until some period has filled both fields.
        if (TextUtils.isBlankString(startDateField.getStringValue()) || TextUtils.isBlankString(endDateField.getStringValue()))
            return;
        if (monthRadio.isSelected()) {
            onMonthChanged(evt);
            return;
        }
        String start = startDateField.getValue().toString();
        String end = endDateField.getValue().toString();
        String year = yearCombo.getSelectedItem().toString();
        // For example, 01.04.2023 and 30.06.2023 with 2025 chosen become 01.04.2025 and
        // 30.06.2025.
        startDateField.setValue(start.substring(0, 6) + year);
        endDateField.setValue(end.substring(0, 6) + year);
        // The caption keeps the chosen period type and takes the new year.
        this.periodText = periodText.replace(start.substring(6), year);
        if(listener!=null)listener.action(null);
    }

    /**
     * Lets the user pick the week start from a calendar popup, then rebuilds the week; when the
     * field holds a date, the listener gets two calls, one from updateWeekFromStart and one here.
     */
    private void onCalendarClicked(ActionEvent evt) {
        SOptionPane.setDateFromCalendarInField(owner, weekStartField);
        updateWeekFromStart();
        if(listener!=null)listener.action(null);
    }

    /**
     * A week is the start date plus six days, counting both ends, so 25.12.2023 gives 25.12.2023
     * to 31.12.2023; Calendar.add carries across month and year ends, so 29.12.2023 ends on
     * 04.01.2024.
     */
    private void updateWeekFromStart() {
        // With no start date, the previous range and caption stay untouched and the listener is
        // not called.
        if (weekStartField.getValue() == null)
            return;
        // The end date is written as dd.MM.yyyy, the form the start is copied in and parsed from.
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        String value = weekStartField.getValue().toString();
        Date date = SUtil.stringToDate(value);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, 6);
        startDateField.setValue(value);
        endDateField.setValue(format.format(c.getTime()));
        // The caption holds both dates, for example "неделя с 25.12.2023 г. по 31.12.2023 г. "
        // including the trailing space.
        this.periodText = "неделя с " + startDateField.getValue().toString() + " г. ";
        this.periodText += "по " + endDateField.getValue().toString() + " г. ";
        if(listener!=null)listener.action(null);
    }

    /**
     * Switches the week field and calendar button on or off together with the week radio.
     */
    private void onWeekToggled(ItemEvent evt) {
        if(weekRadio.isSelected()) {
            weekStartField.setEnabled(true);
            calendarButton.setEnabled(true);
            DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
            // An empty start defaults to six days before today, so the default week ends today; on
            // 10.03.2025 it runs from 04.03.2025.
            if (weekStartField.getValue() == null) {
                Date date = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.add(Calendar.DAY_OF_MONTH, -6);
                weekStartField.setValue(format.format(c.getTime()));
            }
            updateWeekFromStart();
        } else {
            // Only the week controls are turned off; the dates and caption stay until the newly
            // selected radio's handler overwrites them.
            weekStartField.setEnabled(false);
            calendarButton.setEnabled(false);
        }
    }

    private void onOkClicked(ActionEvent evt) {
        // Only closes the dialog; the dates and caption stay readable through the getters
        // afterwards.
        dialog.dispose();
    }

    public String getStartDate() {
        // An empty string, not null, stands for "no start date" here.
        if (TextUtils.isBlankString(startDateField.getStringValue()))
            return "";
        return startDateField.getValue().toString();
    }

    public String getEndDate() {
        // Same convention as getStartDate, applied to the end field.
        if (TextUtils.isBlankString(endDateField.getStringValue()))
            return "";
        return endDateField.getValue().toString();
    }

    final int getCurrentYear() {
        // Uses the system clock in the default time zone.
        Date date = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    // Entry points for the listener classes, which cannot reach the private handlers
    static void forwardThirdQuarterSelected(PeriodPickerPanel panel, ChangeEvent evt) {
        panel.onThirdQuarterSelected(evt);
    }

    static void forwardFourthQuarterSelected(PeriodPickerPanel panel, ChangeEvent evt) {
        panel.onFourthQuarterSelected(evt);
    }

    static void forwardYearChanged(PeriodPickerPanel panel, ItemEvent evt) {
        panel.onYearChanged(evt);
    }

    static void forwardMonthSelected(PeriodPickerPanel panel, ChangeEvent evt) {
        panel.onMonthSelected(evt);
    }

    /**
     * Reached from MonthComboItemListener.
     */
    static void forwardMonthChanged(PeriodPickerPanel panel, ItemEvent evt) {
        panel.onMonthChanged(evt);
    }

    /**
     * Reached from WeekRadioItemListener.
     */
    static void forwardWeekToggled(PeriodPickerPanel panel, ItemEvent evt) {
        panel.onWeekToggled(evt);
    }

    static void forwardCalendarClicked(PeriodPickerPanel panel, ActionEvent evt) {
        panel.onCalendarClicked(evt);
    }

    static void forwardOkClicked(PeriodPickerPanel panel, ActionEvent evt) {
        panel.onOkClicked(evt);
    }

    // Variables declaration
    private JRadioButton yearRadio;

    private JRadioButton firstHalfRadio;

    private JRadioButton monthRadio;

    private JLabel hintLabel;

    private JRadioButton fourthQuarterRadio;

    private JSeparator bottomSeparator;

    private JButton calendarButton;

    private JButton okButton;

    private JPanel formPanel;

    private JLabel startDateLabel;

    private JRadioButton weekRadio;

    /**
     * Enabled only while the month period applies; its index plus one is the month number.
     */
    private JComboBox<String> monthCombo;

    private JSeparator topSeparator;

    /**
     * Every handler reads the year through toString and appends it to fixed dd.MM. prefixes.
     */
    private JComboBox<String> yearCombo;

    private JRadioButton secondHalfRadio;

    private JLabel weekStartLabel;

    private JRadioButton secondQuarterRadio;

    private JLabel endDateLabel;

    private JRadioButton firstQuarterRadio;

    /**
     * Filled in the constructor with all nine period radios.
     */
    private ButtonGroup periodGroup;

    private JRadioButton thirdQuarterRadio;

    // End of variables declaration
    
    SDataTextFieldWithButton startDateField;

    /**
     * Like startDateField, this is package-private and made non-editable in the constructor; both
     * hold the dd.MM.yyyy strings that the getters return.
     */
    SDataTextFieldWithButton endDateField;
    
    /**
     * Source of the week start; enabled only while the week radio is selected.
     */
    private SDataTextField weekStartField;

}
