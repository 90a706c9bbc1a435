/*
 * Builds a panel, shown inside a dialog, where the user picks a reporting interval within a chosen
 * year: the whole year, a half-year, a quarter or one month. Each radio button, both combo boxes
 * and the OK button send their events through small listener classes back to the on... handlers
 * here. Those handlers write start and end dates as dd.MM.yyyy strings into the two date fields,
 * rebuild the label in periodText, and then notify listener. Changing the year afterwards shifts
 * the dates already shown. Callers open the panel with showDialog, and after OK closes the dialog
 * they read getStartDate, getEndDate and periodText.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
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
import ru.medsoftpro.util.SDataTextFieldWithButton;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.UniversalDialog;

public class IntervalPanel extends JPanel {

    /**
     * The constructor turns off editing of both date fields, so only the period handlers write
     * them; getStartDate and getEndDate read them back.
     */
    SDataTextFieldWithButton endDateField;
    SDataTextFieldWithButton startDateField;

    /**
     * No method here assigns this; while it stays null, the handlers skip the notification. Each
     * notification passes null as its argument.
     */
    InterformListener listener;

    /**
     * Label of the last chosen period, e.g. "2-й квартал 2024 г."; it stays empty until a period
     * is picked, and onYearChanged rewrites its year in place.
     */
    String periodText = "";

    /**
     * Created by the constructor with this panel as its content and a size of 570x315; onOkClicked
     * disposes it.
     */
    private UniversalDialog dialog;

    private JButton okButton;
    private JComboBox monthBox;
    private JComboBox yearBox;
    private ButtonGroup periodGroup;
    private JLabel hintLabel;
    private JLabel endDateLabel;
    private JLabel startDateLabel;
    private JPanel contentPanel;
    private JSeparator topSeparator;
    private JSeparator middleSeparator;
    private JRadioButton halfYear1Radio;
    private JRadioButton halfYear2Radio;
    private JRadioButton monthRadio;
    private JRadioButton quarter1Radio;
    private JRadioButton quarter2Radio;
    private JRadioButton quarter3Radio;
    private JRadioButton quarter4Radio;
    private JRadioButton yearRadio;

    public IntervalPanel(JFrame frame) {
        // Must run first, because every widget field is created there and the calls below would
        // otherwise hit null fields.
        initComponents();

        // Grouping makes the eight radios mutually exclusive. Selecting one deselects the old one,
        // which fires change events on both; the handlers check isSelected, so only the new choice
        // writes dates.
        periodGroup.add(yearRadio);
        periodGroup.add(halfYear1Radio);
        periodGroup.add(halfYear2Radio);
        periodGroup.add(quarter1Radio);
        periodGroup.add(quarter2Radio);
        periodGroup.add(quarter3Radio);
        periodGroup.add(quarter4Radio);
        periodGroup.add(monthRadio);
        
        // Replaces the fixed three-year model set in initComponents, then asks for the current
        // year as a string so a new panel starts on it.
        yearBox.setModel(new YearComboModel(this));
        yearBox.setSelectedItem(Integer.toString(getCurrentYear()));

        // The month box stays off until monthRadio is chosen, and every other period handler
        // switches it off again.
        monthBox.setEnabled(false);
       
        startDateField.setEditable(false);
        endDateField.setEditable(false);

        startDateField.setObserver(new PeriodTextListener(this));
        endDateField.setObserver(new PeriodTextListener(this));

        dialog = new UniversalDialog(frame, true, 570, 315);

        dialog.add(this);
    }

    public void showDialog() {
        dialog.setVisible(true);
    }

    /**
     * Lays out every widget at absolute pixel positions inside contentPanel, which fills this
     * panel at 560x290.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        periodGroup = new ButtonGroup();
        contentPanel = new JPanel();
        yearRadio = new JRadioButton();
        quarter1Radio = new JRadioButton();
        quarter2Radio = new JRadioButton();
        quarter3Radio = new JRadioButton();
        quarter4Radio = new JRadioButton();
        yearBox = new JComboBox<>();
        halfYear1Radio = new JRadioButton();
        halfYear2Radio = new JRadioButton();
        monthRadio = new JRadioButton();
        monthBox = new JComboBox<>();
        hintLabel = new JLabel();
        endDateLabel = new JLabel();
        okButton = new JButton();
        topSeparator = new JSeparator();
        startDateLabel = new JLabel();
        middleSeparator = new JSeparator();
        endDateField = new ru.medsoftpro.util.SDataTextFieldWithButton();
        startDateField = new ru.medsoftpro.util.SDataTextFieldWithButton();

        setLayout(new AbsoluteLayout());

        contentPanel.setPreferredSize(new Dimension(320, 370));
        contentPanel.setLayout(new AbsoluteLayout());

        yearRadio.setFont(new Font("Tahoma", 0, 12)); 
        yearRadio.setText("год");
        // Swing calls a button's ChangeListener on any model change (armed, pressed, rollover),
        // not only on selection, so every radio handler first checks isSelected and can still run
        // again while its button stays selected.
        yearRadio.addChangeListener(new YearRadioListener(this));
        contentPanel.add(yearRadio, new AbsoluteConstraints(10, 80, -1, -1));

        quarter1Radio.setFont(new Font("Tahoma", 0, 12)); 
        quarter1Radio.setText("I квартал");
        quarter1Radio.addChangeListener(new PeriodFirstQuarterListener(this));
        contentPanel.add(quarter1Radio, new AbsoluteConstraints(180, 80, -1, -1));

        quarter2Radio.setFont(new Font("Tahoma", 0, 12)); 
        quarter2Radio.setText("II квартал");
        quarter2Radio.addChangeListener(new PeriodSecondQuarterListener(this));
        contentPanel.add(quarter2Radio, new AbsoluteConstraints(180, 100, -1, -1));

        quarter3Radio.setFont(new Font("Tahoma", 0, 12)); 
        quarter3Radio.setText("III квартал");
        quarter3Radio.addChangeListener(new PeriodThirdQuarterListener(this));
        contentPanel.add(quarter3Radio, new AbsoluteConstraints(180, 120, -1, -1));

        quarter4Radio.setFont(new Font("Tahoma", 0, 12)); 
        quarter4Radio.setText("IV квартал");
        quarter4Radio.addChangeListener(new PeriodFourthQuarterListener(this));
        contentPanel.add(quarter4Radio, new AbsoluteConstraints(180, 140, -1, -1));

        yearBox.setFont(new Font("Tahoma", 0, 12)); 
        // Placeholder list; the constructor replaces this model with YearComboModel.
        yearBox.setModel(new DefaultComboBoxModel<>(new String[]{"2009", "2010", "2011"}));
        yearBox.setPreferredSize(new Dimension(80, 20));
        // A combo box sends a DESELECTED and a SELECTED item event for each change, and
        // onYearChanged does not check the event, so it runs twice per change.
        yearBox.addItemListener(new YearChangeListener(this));
        contentPanel.add(yearBox, new AbsoluteConstraints(10, 50, 150, -1));

        halfYear1Radio.setFont(new Font("Tahoma", 0, 12));
        halfYear1Radio.setText("I полугодие");
        halfYear1Radio.addChangeListener(new PeriodFirstHalfListener(this));
        contentPanel.add(halfYear1Radio, new AbsoluteConstraints(70, 80, -1, -1));

        halfYear2Radio.setFont(new Font("Tahoma", 0, 12)); 
        halfYear2Radio.setText("II полугодие");
        halfYear2Radio.addChangeListener(new PeriodSecondHalfListener(this));
        contentPanel.add(halfYear2Radio, new AbsoluteConstraints(70, 100, -1, -1));

        monthRadio.setFont(new Font("Tahoma", 0, 12));
        monthRadio.setText("месяц");
        monthRadio.addChangeListener(new PeriodMonthModeListener(this));
        contentPanel.add(monthRadio, new AbsoluteConstraints(300, 80, -1, -1));

        monthBox.setFont(new Font("Tahoma", 0, 12)); 
        // The order must stay January to December, because the handlers turn getSelectedIndex() +
        // 1 into the month number.
        monthBox.setModel(new DefaultComboBoxModel<>(new String[]{"январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"}));
        monthBox.setPreferredSize(new Dimension(90, 20));
        monthBox.addItemListener(new MonthChangeListener(this));
        contentPanel.add(monthBox, new AbsoluteConstraints(370, 80, 130, -1));
        
        hintLabel.setFont(new Font("Tahoma", 0, 13));
        hintLabel.setText("<html>Выберите один из предустановленных интервалов</html>");
        hintLabel.setMinimumSize(new Dimension(300, 60));
        hintLabel.setPreferredSize(new Dimension(300, 60));
        contentPanel.add(hintLabel, new AbsoluteConstraints(10, 10, 310, 20));

        endDateLabel.setFont(new Font("Tahoma", 0, 12)); 
        endDateLabel.setText("конечная дата");
        contentPanel.add(endDateLabel, new AbsoluteConstraints(280, 200, -1, 20));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new IntervalOkListener(this));
        contentPanel.add(okButton, new AbsoluteConstraints(440, 250, 110, -1));

        contentPanel.add(topSeparator, new AbsoluteConstraints(10, 40, 540, 10));

        startDateLabel.setFont(new Font("Tahoma", 0, 12));
        startDateLabel.setText("начальная дата");
        contentPanel.add(startDateLabel, new AbsoluteConstraints(20, 200, -1, 20));
        
        contentPanel.add(middleSeparator, new AbsoluteConstraints(10, 190, 540, 10));
        contentPanel.add(endDateField, new AbsoluteConstraints(370, 200, -1, -1));
        contentPanel.add(startDateField, new AbsoluteConstraints(110, 200, -1, -1));

        add(contentPanel, new AbsoluteConstraints(0, 0, 560, 290));
    }

    /**
     * Also reached from onYearChanged in month mode. It does not check the item event, so both
     * events of one change rebuild the same dates from the current selections.
     */
    void onMonthChanged(ItemEvent event) {
        String month;
        String year;

        // Zero-pads to two digits to match dd.MM.yyyy: index 2 gives "3" and then "03", and index
        // 11 gives "12" unchanged.
        month = Integer.toString(monthBox.getSelectedIndex() + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }

        year = yearBox.getSelectedItem().toString();
        Date date = SUtil.stringToDate("01." + month + "." + year);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // The calendar's actual maximum is the month's length in that year: 29 for 01.02.2024 and
        // 28 for 01.02.2023, so the end date becomes 29.02.2024 or 28.02.2023.
        String lastDay = Integer.toString(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        startDateField.setValue("01." + month + "." + year);
        endDateField.setValue(lastDay + "." + month + "." + year);

        // Calendar.MONTH is zero-based (January is 0), and that is the value passed to
        // getMonthName.
        periodText = TextUtils.getMonthName(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR) + " г.";

        if (listener != null) {
            listener.action(null);
        }
    }

    /**
     * Does the same date computation as onMonthChanged for the current month and year, and also
     * enables the month box so the user can change the month later.
     */
    void onMonthRadioSelected(ChangeEvent event) {
        if (monthRadio.isSelected()) {
            monthBox.setEnabled(true);

            String month = Integer.toString(monthBox.getSelectedIndex() + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }

            String year = yearBox.getSelectedItem().toString();
            Date date = SUtil.stringToDate("01." + month + "." + year);

            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);

            String lastDay = Integer.toString(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            startDateField.setValue("01." + month + "." + year);
            endDateField.setValue(lastDay + "." + month + "." + year);
            
            periodText = TextUtils.getMonthName(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR) + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    /**
     * The quarter and half-year bounds are fixed strings; none of them ends in February, so leap
     * years do not affect them.
     */
    void onQuarter4Selected(ChangeEvent event) {
        if (quarter4Radio.isSelected()) {
            // The year is read from the combo box at each use, so the dates and the label always
            // carry the year selected at that moment.
            startDateField.setValue("01.10." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "4-й квартал " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    final void onQuarter3Selected(ChangeEvent event) {
        if (quarter3Radio.isSelected()) {
            startDateField.setValue("01.07." + yearBox.getSelectedItem().toString());
            endDateField.setValue("30.09." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "3-й квартал " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    /**
     * Second half-year covers 01.07 through 31.12 of the selected year.
     */
    final void onHalfYear2Selected(ChangeEvent event) {
        if (halfYear2Radio.isSelected()) {
            startDateField.setValue("01.07." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "2-е полугодие " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }
    
    final void onQuarter2Selected(ChangeEvent event) {
        if (quarter2Radio.isSelected()) {
            startDateField.setValue("01.04." + yearBox.getSelectedItem().toString());
            endDateField.setValue("30.06." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "2-й квартал " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    final void onQuarter1Selected(ChangeEvent event) {
        if (quarter1Radio.isSelected()) {
            startDateField.setValue("01.01." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.03." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "1-й квартал " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    /**
     * First half-year covers 01.01 through 30.06 of the selected year.
     */
    final void onHalfYear1Selected(ChangeEvent event) {
        if (halfYear1Radio.isSelected()) {
            startDateField.setValue("01.01." + yearBox.getSelectedItem().toString());
            endDateField.setValue("30.06." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "1-е полугодие " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    /**
     * The whole year runs from 01.01 to 31.12, and the label reads "годовой за <year> г.".
     */
    final void onYearRadioSelected(ChangeEvent event) {
        if (yearRadio.isSelected()) {
            startDateField.setValue("01.01." + yearBox.getSelectedItem().toString());
            endDateField.setValue("31.12." + yearBox.getSelectedItem().toString());
            monthBox.setEnabled(false);
            
            periodText = "годовой за " + yearBox.getSelectedItem().toString() + " г.";

            if (listener != null) {
                listener.action(null);
            }
        }
    }

    /**
     * Keeps the current day and month and swaps in the new year; does nothing until both dates are
     * filled. A month is filled anew by onMonthChanged, so that February takes the length it has
     * in that year.
     */
    void onYearChanged(ItemEvent event) {
        // Before any period is picked both fields are blank, so there is nothing to shift yet.
        if (TextUtils.isBlankString(startDateField.getStringValue()) || TextUtils.isBlankString(endDateField.getStringValue())) {
            return;
        }
        if (monthRadio.isSelected()) {
            onMonthChanged(event);
            return;
        }

        String startValue = startDateField.getValue().toString();
        String endValue = endDateField.getValue().toString();

        // Example: start 01.04.2023, end 30.06.2023 and new year 2024 give 01.04.2024 and
        // 30.06.2024. The old year is whatever follows the first six characters of the start
        // value, here "2023", and String.replace swaps every occurrence of it in periodText.
        String year = yearBox.getSelectedItem().toString();

        // keep day and month ("dd.MM."), replace the year
        startDateField.setValue(startValue.substring(0, 6) + year);
        endDateField.setValue(endValue.substring(0, 6) + year);
        
        // The label keeps the chosen period kind and takes the new year.
        periodText = periodText.replace(startValue.substring(6), year);

        if (listener != null) {
            listener.action(null);
        }
    }

    /**
     * Only closes the dialog; the date fields keep their values, so the getters still work after
     * OK.
     */
    void onOkClicked(ActionEvent event) {
        dialog.dispose();
    }

    /**
     * Returns "" while the field is blank, otherwise the field's value as a string.
     */
    public String getStartDate() {
        if (TextUtils.isBlankString(startDateField.getStringValue())) {
            return "";
        }

        return startDateField.getValue().toString();
    }

    /**
     * Returns "" while the field is blank, otherwise the field's value as a string.
     */
    public String getEndDate() {
        if (TextUtils.isBlankString(endDateField.getStringValue())) {
            return "";
        }

        return endDateField.getValue().toString();
    }
    
    /**
     * Reads the year of the present moment in the default time zone; the constructor uses it to
     * preselect the year.
     */
    final int getCurrentYear() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        return calendar.get(Calendar.YEAR);
    }
}
