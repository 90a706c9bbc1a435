/*
 * Swing panel that lets the user pick a reporting interval: a year from the year combo plus one of
 * eight mutually exclusive radio choices (whole year, either half-year, one of four quarters, or a
 * month picked in the month combo). initComponents wires each radio button and combo to a small
 * listener object that calls back into one of the on… handlers here. Each handler writes start and
 * end date strings into the two read-only date fields, sets periodLabel to a readable name of the
 * period, and notifies changeListener if one is set. Callers read the result through getStartDate,
 * getEndDate and periodLabel.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SDataTextFieldWithButton;
import ru.medsoftpro.util.SUtil;

public class DateIntervalPanel extends JPanel {

    /**
     * Receives a null argument after each interval a handler sets; while it is null, notification
     * is skipped.
     */
    InterformListener changeListener;
    /**
     * Readable name of the current interval, such as a quarter plus year; empty until a period is
     * chosen. onYearChanged edits it in place by swapping the year text.
     */
    String periodLabel = "";
    private JComboBox monthBox;
    private JComboBox yearBox;
    private ButtonGroup periodGroup;
    private JLabel titleLabel;
    private JLabel endDateLabel;
    private JLabel startDateLabel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JSeparator headerSeparator;
    private javax.swing.JSeparator middleSeparator;
    private javax.swing.JRadioButton halfYear1Button;
    private javax.swing.JRadioButton halfYear2Button;
    private javax.swing.JRadioButton monthButton;
    private javax.swing.JRadioButton quarter1Button;
    private javax.swing.JRadioButton quarter2Button;
    private javax.swing.JRadioButton quarter3Button;
    private javax.swing.JRadioButton quarter4Button;
    private javax.swing.JRadioButton yearButton;
    /**
     * Both date fields are filled only by the handlers below, because editing is turned off in the
     * constructor, and they receive dd.MM.yyyy strings.
     */
    SDataTextFieldWithButton startDateField;
    SDataTextFieldWithButton endDateField;

    /**
     * Creates new form DateIntervalPanel with the current year selected.
     */
    public DateIntervalPanel() {
        initComponents();
        // Grouping happens after initComponents has created the buttons; the group makes the eight
        // period choices mutually exclusive, so selecting one deselects the previous one, which
        // fires its ChangeEvent too.
        periodGroup.add(yearButton);
        periodGroup.add(halfYear1Button);
        periodGroup.add(halfYear2Button);
        periodGroup.add(quarter1Button);
        periodGroup.add(quarter2Button);
        periodGroup.add(quarter3Button);
        periodGroup.add(quarter4Button);
        periodGroup.add(monthButton);
        // Replaces the placeholder year list set in initComponents, then preselects the current
        // year given as a String.
        yearBox.setModel(new DateIntervalYearModel(this));
        yearBox.setSelectedItem(Integer.toString(getCurrentYear()));

        // The month combo stays disabled until month mode is selected, and every other period
        // handler disables it again.
        monthBox.setEnabled(false);
        startDateField.setEditable(false);
        endDateField.setEditable(false);

        startDateField.setObserver(new IntervalChangeListener(this));
        endDateField.setObserver(new IntervalChangeListener(this));

    }

    /**
     * Creates the form's components and lays them out.
     */
    private void initComponents() {

        periodGroup = new ButtonGroup();
        contentPanel = new javax.swing.JPanel();
        yearButton = new javax.swing.JRadioButton();
        quarter1Button = new javax.swing.JRadioButton();
        quarter2Button = new javax.swing.JRadioButton();
        quarter3Button = new javax.swing.JRadioButton();
        quarter4Button = new javax.swing.JRadioButton();
        yearBox = new javax.swing.JComboBox();
        halfYear1Button = new javax.swing.JRadioButton();
        halfYear2Button = new javax.swing.JRadioButton();
        monthButton = new javax.swing.JRadioButton();
        monthBox = new javax.swing.JComboBox();
        titleLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        headerSeparator = new javax.swing.JSeparator();
        middleSeparator = new javax.swing.JSeparator();
        startDateLabel = new javax.swing.JLabel();
        startDateField = new SDataTextFieldWithButton();
        endDateField = new SDataTextFieldWithButton();
        endDateLabel = new javax.swing.JLabel();

        // Absolute layout: every component below sits at fixed pixel coordinates inside a
        // 320-pixel-wide content panel, so moving or adding a control means editing these
        // constraints by hand.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        contentPanel.setPreferredSize(new java.awt.Dimension(320, 370));
        contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        yearButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        yearButton.setText("год");
        // Each period button gets its own ChangeListener object, which forwards to the matching
        // on…Selected handler of this panel.
        yearButton.addChangeListener(new WholeYearListener(this));

        contentPanel.add(yearButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, -1, -1));

        quarter1Button.setFont(new java.awt.Font("Tahoma", 0, 12));
        quarter1Button.setText("I квартал");
        quarter1Button.addChangeListener(new FirstQuarterListener(this));

        contentPanel.add(quarter1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 110, -1, -1));

        quarter2Button.setFont(new java.awt.Font("Tahoma", 0, 12));
        quarter2Button.setText("II квартал");
        quarter2Button.addChangeListener(new SecondQuarterListener(this));

        contentPanel.add(quarter2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 130, -1, -1));

        quarter3Button.setFont(new java.awt.Font("Tahoma", 0, 12));
        quarter3Button.setText("III квартал");
        quarter3Button.addChangeListener(new ThirdQuarterListener(this));

        contentPanel.add(quarter3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 150, -1, -1));

        quarter4Button.setFont(new java.awt.Font("Tahoma", 0, 12));
        quarter4Button.setText("IV квартал");
        quarter4Button.addChangeListener(new FourthQuarterListener(this));

        contentPanel.add(quarter4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 170, -1, -1));

        yearBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Temporary year list; the constructor replaces this model right after initComponents
        // returns.
        yearBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"2009", "2010", "2011"}));
        yearBox.setPreferredSize(new java.awt.Dimension(80, 20));
        yearBox.addItemListener(new YearComboListener(this));

        contentPanel.add(yearBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 80, 150, -1));

        halfYear1Button.setFont(new java.awt.Font("Tahoma", 0, 12));
        halfYear1Button.setText("I полугодие");
        halfYear1Button.addChangeListener(new FirstHalfYearListener(this));

        contentPanel.add(halfYear1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 110, -1, -1));

        halfYear2Button.setFont(new java.awt.Font("Tahoma", 0, 12));
        halfYear2Button.setText("II полугодие");
        halfYear2Button.addChangeListener(new SecondHalfYearListener(this));

        contentPanel.add(halfYear2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 130, -1, -1));

        monthButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        monthButton.setText("месяц");
        monthButton.addChangeListener(new MonthModeListener(this));

        contentPanel.add(monthButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, -1));

        monthBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Twelve month names in calendar order; the selected index, 0 to 11, is what the month
        // handlers turn into the month number.
        monthBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"}));
        monthBox.setPreferredSize(new java.awt.Dimension(90, 20));
        monthBox.addItemListener(new MonthComboListener(this));

        contentPanel.add(monthBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 210, 130, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 13));
        titleLabel.setText("<html>Выберите один из предустановленных интервалов, либо сами обозначьте необходимый временной интервал</html>");
        titleLabel.setMinimumSize(new java.awt.Dimension(300, 60));
        titleLabel.setPreferredSize(new java.awt.Dimension(300, 60));
        contentPanel.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 310, 50));

        contentPanel.add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, 320, 10));

        contentPanel.add(headerSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 320, 10));
        contentPanel.add(middleSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 250, 320, 10));

        startDateLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
        startDateLabel.setText("начальная дата");
        contentPanel.add(startDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, 22));
        contentPanel.add(startDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 270, -1, -1));
        contentPanel.add(endDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 300, -1, -1));

        endDateLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
        endDateLabel.setText("конечная дата");
        contentPanel.add(endDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, 22));

        add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 320, 360));

    }

    /**
     * Sets the interval to the whole selected month of the selected year. Index 0..11 becomes a
     * two-digit month, e.g. index 1 gives "02", so the start is "01.02." plus the year. The date
     * is then parsed to find the month's real length, so February ends on 28 or 29 depending on
     * the year, and April ends on 30.
     */
    void onMonthChanged(ItemEvent evt) {
        String month = Integer.toString(monthBox.getSelectedIndex() + 1);
        // Zero-padding keeps the dd.MM.yyyy form that the other handlers use and that the
        // six-character split in onYearChanged depends on.
        if (month.length() == 1) {
            month = "0" + month;
        }
        String year = yearBox.getSelectedItem().toString();
        // The parsed first day feeds only the length lookup and the label; the fields get the
        // built strings directly.
        Date date = SUtil.stringToDate("01." + month + "." + year);
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // getActualMaximum gives the last day of that month in that year.
        String lastDay = Integer.toString(cal.getActualMaximum(Calendar.DATE));
        startDateField.setValue("01." + month + "." + year);
        endDateField.setValue(lastDay + "." + month + "." + year);
        // TextUtils.getMonthName is given the 0-based Calendar month, and the year and a "г."
        // suffix follow it.
        periodLabel = TextUtils.getMonthName(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.YEAR) + " г.";
        if (changeListener != null) {
            changeListener.action(null);
        }
    }

    /**
     * Runs on every ChangeEvent of the month button, including rollover and press, and acts only
     * while the button is selected. It enables the month combo and then fills the interval exactly
     * as onMonthChanged does for the month currently selected.
     */
    void onMonthModeSelected(ChangeEvent evt) {
        if (monthButton.isSelected()) {
            monthBox.setEnabled(true);

            String month = Integer.toString(monthBox.getSelectedIndex() + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }
            String year = yearBox.getSelectedItem().toString();
            Date date = SUtil.stringToDate("01." + month + "." + year);
            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            String lastDay = Integer.toString(cal.getActualMaximum(Calendar.DATE));
            startDateField.setValue("01." + month + "." + year);
            endDateField.setValue(lastDay + "." + month + "." + year);
            periodLabel = TextUtils.getMonthName(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.YEAR) + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }

    }

    /**
     * Same pattern as the other fixed-period handlers: it acts only while its button is selected,
     * writes fixed day-month bounds plus the combo's year text, disables the month combo, sets the
     * label and notifies. Quarter four runs from "01.10." to "31.12.".
     */
    void onQuarter4Selected(ChangeEvent evt) {
        if (quarter4Button.isSelected()) {
            startDateField.setValue("01.10." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "4-й квартал " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    /**
     * Third quarter runs from "01.07." to "30.09."; the end days can be constant because no
     * quarter or half-year ends in February.
     */
    final void onQuarter3Selected(ChangeEvent evt) {
        if (quarter3Button.isSelected()) {
            startDateField.setValue("01.07." + yearBox.getSelectedItem().toString());
            endDateField.setValue("30.09." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "3-й квартал " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    /**
     * Second half-year runs from "01.07." to "31.12.", the same start as the third quarter.
     */
    final void onHalf2Selected(ChangeEvent evt) {

        if (halfYear2Button.isSelected()) {
            startDateField.setValue("01.07." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "2-е полугодие " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    /**
     * Second quarter runs from "01.04." to "30.06.".
     */
    final void onQuarter2Selected(ChangeEvent evt) {
        if (quarter2Button.isSelected()) {
            startDateField.setValue("01.04." + yearBox.getSelectedItem().toString());
            endDateField.setValue("30.06." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "2-й квартал " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    /**
     * First quarter runs from "01.01." to "31.03.".
     */
    final void onQuarter1Selected(ChangeEvent evt) {

        if (quarter1Button.isSelected()) {
            startDateField.setValue("01.01." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.03." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "1-й квартал " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    /**
     * First half-year runs from "01.01." to "30.06.".
     */
    final void onHalf1Selected(ChangeEvent evt) {
        if (halfYear1Button.isSelected()) {
            startDateField.setValue("01.01." + yearBox.getSelectedItem().toString());
            endDateField.setValue("30.06." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "1-е полугодие " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    /**
     * Whole year runs from "01.01." to "31.12." of the combo's year.
     */
    final void onYearSelected(ChangeEvent evt) {
        if (yearButton.isSelected()) {
            startDateField.setValue("01.01." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            periodLabel = "годовой за " + yearBox.getSelectedItem().toString() + " г.";
            if (changeListener != null) {
                changeListener.action(null);
            }
        }
    }

    // Keeps day and month of both dates and puts in the newly chosen year; a month is filled anew
    // by onMonthChanged, so that February takes the length it has in that year.
    void onYearChanged(ItemEvent evt) {
        // There is nothing to move until a period handler has filled both fields, so a year change
        // made before that sets no dates.
        if (TextUtils.isBlankString(startDateField.getStringValue()) || TextUtils.isBlankString(endDateField.getStringValue())) {
            return;
        }
        // Month mode goes to onMonthChanged, which also sets the label and notifies, so this
        // method returns right after it.
        if (monthButton.isSelected()) {
            onMonthChanged(evt);
            return;
        }
        String start = startDateField.getValue().toString();
        String end = endDateField.getValue().toString();
        String year = yearBox.getSelectedItem().toString();
        // The first six characters are taken as "dd.MM.", e.g. "01.04." from a second-quarter
        // start, and the new year text is appended.
        startDateField.setValue(start.substring(0, 6) + year);
        endDateField.setValue(end.substring(0, 6) + year);
        // The label keeps the chosen period kind and takes the new year.
        periodLabel = periodLabel.replace(start.substring(6), year);
        if (changeListener != null) {
            changeListener.action(null);
        }
    }

    /**
     * Returns the start date text, or an empty string instead of the field value while the field
     * is blank.
     */
    public String getStartDate() {
        if (TextUtils.isBlankString(startDateField.getStringValue())) {
            return "";
        }
        return startDateField.getValue().toString();
    }

    /**
     * Follows the same rule as getStartDate, for the end field.
     */
    public String getEndDate() {
        if (TextUtils.isBlankString(endDateField.getStringValue())) {
            return "";
        }
        return endDateField.getValue().toString();
    }

    /**
     * Year of the system clock in the default time zone.
     */
    final int getCurrentYear() {
        Date date = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }
}
