/*
 * Lets the user pick a date range: a year from the combo plus one of eight mutually exclusive
 * radios (year, two halves, four quarters, month) fills the non-editable start and end fields with
 * day.month.year strings and puts a text summary in description. Each radio and combo sends its
 * Swing event through a small listener object to an on... handler here. That handler writes both
 * dates, sets description and then calls changeListener.action(null) if a listener is set.
 * Changing the year moves the current range into the new year, and PeriodValueListener, the
 * observer of the date fields, rewrites description as a from-to text. Callers read the result
 * through getStartDate, getEndDate and getDescription.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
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

public class PeriodPanel extends JPanel {

    /**
     * Notified with a null argument after each range change; it may be null, and every caller in
     * this document checks for that first.
     */
    InterformListener changeListener;
    /**
     * Human-readable summary of the current range, for example a quarter and its year; each
     * handler and PeriodValueListener rewrite it, and it is empty until the first choice.
     */
    String description = "";
    /**
     * Enabled only while the month radio is selected: onMonthSelected turns it on, and the
     * constructor and every other period handler turn it off.
     */
    private JComboBox cmbMonth;
    /**
     * Handlers append the text of its selected item to every date string, so the selection must be
     * non-null once the constructor has picked the current year.
     */
    private JComboBox cmbYear;
    private ButtonGroup btngGroup;
    private JLabel hintLabel;
    private JLabel labelEnddate;
    private JLabel startDateLabel;
    private JPanel pnlBase;
    private JSeparator separatorBottom;
    private JSeparator separatorHead;
    private JSeparator separatorDetail;
    private JRadioButton rbaHalfYearOne;
    private JRadioButton rbaHalfYearTwo;
    private JRadioButton rbaMonth;
    private JRadioButton rbaQuater1;
    private JRadioButton rbaQuater2;
    private JRadioButton rbaQuater3;
    private JRadioButton rbaQuater4;
    private JRadioButton rbaYear;
    /**
     * Package-private so that PeriodValueListener can read the values; the constructor makes both
     * non-editable, and this class fills them through setValue.
     */
    SDataTextFieldWithButton startDate;
    SDataTextFieldWithButton endDate;

    /**
     * Builds the widgets first, because the group, the model and the observers below all use
     * fields that buildComponents creates.
     */
    public PeriodPanel()
    {
        buildComponents();
        // Grouping makes the eight radios exclusive, so choosing one deselects the previous one;
        // both fire ChangeEvents, and the isSelected guards in the handlers act only for the new
        // choice.
        btngGroup.add(rbaYear);
        btngGroup.add(rbaHalfYearOne);
        btngGroup.add(rbaHalfYearTwo);
        btngGroup.add(rbaQuater1);
        btngGroup.add(rbaQuater2);
        btngGroup.add(rbaQuater3);
        btngGroup.add(rbaQuater4);
        btngGroup.add(rbaMonth);
        // Replaces the fixed three-year list set in buildComponents with years from 2010 through
        // the year after the current one.
        cmbYear.setModel(new PeriodYearModel(this));
        // No period radio is selected and no date has been set at this point, so choosing the year
        // here does not yet produce a range.
        cmbYear.setSelectedItem(Integer.toString(getCurrentYear()));
        // The month combo stays disabled until the month radio is chosen.
        cmbMonth.setEnabled(false);
        // Dates are not typed in; this class sets them from the radio and combo handlers.
        startDate.setEditable(false);
        endDate.setEditable(false);
        // Each field gets its own observer instance, and both rebuild description from the two
        // current values.
        startDate.setObserver(new PeriodValueListener(this));
        endDate.setObserver(new PeriodValueListener(this));
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Creates every widget, attaches to each radio and combo a listener object that calls back
     * into a handler here, and places everything at fixed pixel positions inside pnlBase.
     */
    private void buildComponents()
    {
        btngGroup = new ButtonGroup();
        pnlBase = new JPanel();
        rbaYear = new JRadioButton();
        rbaQuater1 = new JRadioButton();
        rbaQuater2 = new JRadioButton();
        rbaQuater3 = new JRadioButton();
        rbaQuater4 = new JRadioButton();
        cmbYear = new JComboBox();
        rbaHalfYearOne = new JRadioButton();
        rbaHalfYearTwo = new JRadioButton();
        rbaMonth = new JRadioButton();
        cmbMonth = new JComboBox();
        hintLabel = new JLabel();
        separatorBottom = new JSeparator();
        separatorHead = new JSeparator();
        separatorDetail = new JSeparator();
        startDateLabel = new JLabel();
        startDate = new SDataTextFieldWithButton();
        endDate = new SDataTextFieldWithButton();
        labelEnddate = new JLabel();
        // AbsoluteConstraints take x, y, width and height, and -1 means the component's preferred
        // size.
        setLayout(new AbsoluteLayout());
        pnlBase.setPreferredSize(new Dimension(320, 370));
        pnlBase.setLayout(new AbsoluteLayout());
        // Font style 0 is plain; style 1, used for the two date labels, is bold.
        rbaYear.setFont(new Font("Tahoma", 0, 12));
        rbaYear.setText("год");
        rbaYear.addChangeListener(new FullYearListener(this));
        pnlBase.add(rbaYear, new AbsoluteConstraints(0, 110, -1, -1));
        rbaQuater1.setFont(new Font("Tahoma", 0, 12));
        rbaQuater1.setText("I \u043a\u0432\u0430\u0440\u0442\u0430\u043b");
        rbaQuater1.addChangeListener(new PeriodFirstQuarterSelectListener(this));
        pnlBase.add(rbaQuater1, new AbsoluteConstraints(200, 110, -1, -1));
        rbaQuater2.setFont(new Font("Tahoma", 0, 12));
        rbaQuater2.setText("II \u043a\u0432\u0430\u0440\u0442\u0430\u043b");
        rbaQuater2.addChangeListener(new PeriodSecondQuarterSelectListener(this));
        pnlBase.add(rbaQuater2, new AbsoluteConstraints(200, 130, -1, -1));
        rbaQuater3.setFont(new Font("Tahoma", 0, 12));
        rbaQuater3.setText("III \u043a\u0432\u0430\u0440\u0442\u0430\u043b");
        rbaQuater3.addChangeListener(new PeriodThirdQuarterSelectListener(this));
        pnlBase.add(rbaQuater3, new AbsoluteConstraints(200, 150, -1, -1));
        rbaQuater4.setFont(new Font("Tahoma", 0, 12));
        rbaQuater4.setText("IV \u043a\u0432\u0430\u0440\u0442\u0430\u043b");
        rbaQuater4.addChangeListener(new PeriodFourthQuarterSelectListener(this));
        pnlBase.add(rbaQuater4, new AbsoluteConstraints(200, 170, -1, -1));
        cmbYear.setFont(new Font("Tahoma", 0, 12));
        // This placeholder list is replaced in the constructor by PeriodYearModel, so the years
        // listed here are never shown to the user.
        cmbYear.setModel(new DefaultComboBoxModel(new String[]{
                    "2009", "2010", "2011"
                }));
        cmbYear.setPreferredSize(new Dimension(80, 20));
        // Year changes go to onYearChanged, which moves the current range into the newly chosen
        // year.
        cmbYear.addItemListener(new YearItemListener(this));
        pnlBase.add(cmbYear, new AbsoluteConstraints(0, 80, 150, -1));
        rbaHalfYearOne.setFont(new Font("Tahoma", 0, 12));
        rbaHalfYearOne.setText("I \u043f\u043e\u043b\u0443\u0433\u043e\u0434\u0438\u0435");
        rbaHalfYearOne.addChangeListener(new FirstHalfListener(this));
        pnlBase.add(rbaHalfYearOne, new AbsoluteConstraints(80, 110, -1, -1));
        rbaHalfYearTwo.setFont(new Font("Tahoma", 0, 12));
        rbaHalfYearTwo.setText("II \u043f\u043e\u043b\u0443\u0433\u043e\u0434\u0438\u0435");
        rbaHalfYearTwo.addChangeListener(new SecondHalfListener(this));
        pnlBase.add(rbaHalfYearTwo, new AbsoluteConstraints(80, 130, -1, -1));
        rbaMonth.setFont(new Font("Tahoma", 0, 12));
        rbaMonth.setText("месяц");
        rbaMonth.addChangeListener(new MonthSelectListener(this));
        pnlBase.add(rbaMonth, new AbsoluteConstraints(10, 210, -1, -1));
        cmbMonth.setFont(new Font("Tahoma", 0, 12));
        // The order matters: handlers take the selected index plus one as the month number, so
        // index 0 must be January. On a fresh model the first item is selected.
        cmbMonth.setModel(new DefaultComboBoxModel(new String[]{
                    "январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"
                }));
        cmbMonth.setPreferredSize(new Dimension(90, 20));
        // Month changes go to onMonthItemChanged; the combo is enabled only while the month radio
        // is selected.
        cmbMonth.addItemListener(new MonthItemListener(this));
        pnlBase.add(cmbMonth, new AbsoluteConstraints(80, 210, 130, -1));
        hintLabel.setFont(new Font("Tahoma", 0, 13));
        hintLabel.setText("<html>Выберите один из предустановленных интервалов, либо сами обозначьте необходимый временной интервал</html>");
        hintLabel.setMinimumSize(new Dimension(300, 60));
        hintLabel.setPreferredSize(new Dimension(300, 60));
        pnlBase.add(hintLabel, new AbsoluteConstraints(0, 0, 310, 50));
        pnlBase.add(separatorBottom, new AbsoluteConstraints(0, 340, 320, 10));
        pnlBase.add(separatorHead, new AbsoluteConstraints(0, 60, 320, 10));
        pnlBase.add(separatorDetail, new AbsoluteConstraints(0, 250, 320, 10));
        startDateLabel.setFont(new Font("Tahoma", 1, 12));
        startDateLabel.setText("начальная дата");
        pnlBase.add(startDateLabel, new AbsoluteConstraints(10, 270, -1, 22));
        pnlBase.add(startDate, new AbsoluteConstraints(140, 270, -1, -1));
        pnlBase.add(endDate, new AbsoluteConstraints(140, 300, -1, -1));
        labelEnddate.setFont(new Font("Tahoma", 1, 12));
        labelEnddate.setText("конечная дата");
        pnlBase.add(labelEnddate, new AbsoluteConstraints(10, 300, -1, 22));
        add(pnlBase, new AbsoluteConstraints(0, 0, 320, 360));
    }

    /**
     * Sets the range to the whole month picked in the combo, within the year shown in the year
     * combo. The month number is the index plus one, padded to two digits (index 8 gives 09), so
     * the built strings always have a two-digit day and month.
     */
    void onMonthItemChanged(ItemEvent evt)
    {
        String month = Integer.toString(cmbMonth.getSelectedIndex() + 1);
        if(month.length() == 1)
            month = "0" + month;
        String year = cmbYear.getSelectedItem().toString();
        // The first day is parsed only to learn how long the month is; the date strings themselves
        // are built as text.
        java.util.Date myDate = SUtil.stringToDate("01." + month + "." + year);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(myDate);
        // For February 2012 the actual maximum is 29, giving 29.02.2012.
        String endday = Integer.toString(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Worked example: index 10 with year 2011 gives 01.11.2011 to 30.11.2011.
        startDate.setValue("01." + month + "." + year);
        endDate.setValue(endday + "." + month + "." + year);
        // MONTH is 0-based, the same base as the combo index.
        description = TextUtils.getMonthName(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR) + " г.";
        // Listeners are told only after both fields and description are updated, so what they read
        // is consistent.
        if(changeListener != null)
            changeListener.action(null);
    }

    /**
     * Uses the same range computation as onMonthItemChanged, but only when the month radio becomes
     * the selected one. It also enables the month combo so that the month can then be changed.
     */
    void onMonthSelected(ChangeEvent evt)
    {
        // ChangeEvents also arrive for arming, pressing, rollover and for a radio losing
        // selection, so the range is written only while this radio is selected.
        if(rbaMonth.isSelected())
        {
            cmbMonth.setEnabled(true);
            // Takes whatever month the combo already shows, which is January on a fresh panel.
            String month = Integer.toString(cmbMonth.getSelectedIndex() + 1);
            if(month.length() == 1)
                month = "0" + month;
            String year = cmbYear.getSelectedItem().toString();
            java.util.Date myDate = SUtil.stringToDate("01." + month + "." + year);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(myDate);
            String endday = Integer.toString(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            startDate.setValue("01." + month + "." + year);
            endDate.setValue(endday + "." + month + "." + year);
            description = TextUtils.getMonthName(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR) + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets 1 October to 31 December of the selected year; quarter end days are fixed, so no
     * calendar lookup is needed. With 2011 selected this gives 01.10.2011 and 31.12.2011.
     */
    void onFourthQuarterSelected(ChangeEvent evt)
    {
        if(rbaQuater4.isSelected())
        {
            startDate.setValue("01.10." + cmbYear.getSelectedItem().toString());
            endDate.setValue("31.12." + cmbYear.getSelectedItem().toString());
            // Every handler for a period other than a month disables the month combo.
            cmbMonth.setEnabled(false);
            description = "4-й квартал " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets 1 July to 30 September of the selected year, with the same guard and notification steps
     * as the other period handlers.
     */
    final void onThirdQuarterSelected(ChangeEvent evt)
    {
        if(rbaQuater3.isSelected())
        {
            startDate.setValue("01.07." + cmbYear.getSelectedItem().toString());
            endDate.setValue("30.09." + cmbYear.getSelectedItem().toString());
            cmbMonth.setEnabled(false);
            description = "3-й квартал " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets 1 July to 31 December of the selected year, and only while the second half-year radio
     * is selected.
     */
    final void onSecondHalfSelected(ChangeEvent evt)
    {
        if(rbaHalfYearTwo.isSelected())
        {
            startDate.setValue("01.07." + cmbYear.getSelectedItem().toString());
            endDate.setValue("31.12." + cmbYear.getSelectedItem().toString());
            cmbMonth.setEnabled(false);
            description = "2-е полугодие " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets 1 April to 30 June of the selected year, and only while the second-quarter radio is
     * selected.
     */
    final void onSecondQuarterSelected(ChangeEvent evt)
    {
        if(rbaQuater2.isSelected())
        {
            startDate.setValue("01.04." + cmbYear.getSelectedItem().toString());
            endDate.setValue("30.06." + cmbYear.getSelectedItem().toString());
            cmbMonth.setEnabled(false);
            description = "2-й квартал " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets 1 January to 31 March; the end day never depends on leap years, unlike the month case.
     */
    final void onFirstQuarterSelected(ChangeEvent evt)
    {
        if(rbaQuater1.isSelected())
        {
            startDate.setValue("01.01." + cmbYear.getSelectedItem().toString());
            endDate.setValue("31.03." + cmbYear.getSelectedItem().toString());
            cmbMonth.setEnabled(false);
            description = "1-й квартал " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets 1 January to 30 June of the selected year, and only while the first half-year radio is
     * selected.
     */
    final void onFirstHalfSelected(ChangeEvent evt)
    {
        if(rbaHalfYearOne.isSelected())
        {
            startDate.setValue("01.01." + cmbYear.getSelectedItem().toString());
            endDate.setValue("30.06." + cmbYear.getSelectedItem().toString());
            cmbMonth.setEnabled(false);
            description = "1-е полугодие " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Sets the whole year, 1 January to 31 December, and only while the year radio is selected.
     */
    final void onYearSelected(ChangeEvent evt)
    {
        if(rbaYear.isSelected())
        {
            startDate.setValue("01.01." + cmbYear.getSelectedItem().toString());
            endDate.setValue("31.12." + cmbYear.getSelectedItem().toString());
            cmbMonth.setEnabled(false);
            description = "годовой за " + cmbYear.getSelectedItem().toString() + " г.";
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Keeps the day and month of the current range and swaps in the new year. A month is filled
     * anew by onMonthItemChanged, so that February takes the length it has in that year.
     */
    void onYearChanged(ItemEvent evt)
    {
        // Nothing happens until both fields hold a value, because until then there is no range to
        // move.
        if(!TextUtils.isBlankString(startDate.getStringValue()) && !TextUtils.isBlankString(endDate.getStringValue()))
        {
            if(rbaMonth.isSelected())
            {
                onMonthItemChanged(evt);
                return;
            }
            // The dates are expected in the day.month.year form this class writes, so the first
            // six characters keep the day, the month and both dots.
            String start = startDate.getValue().toString();
            String end = endDate.getValue().toString();
            // Worked example: start 01.04.2011 with 2012 selected gives start.substring(6) = 2011.
            // The fields become 01.04.2012 and 30.06.2012, and 2-й квартал 2011 г. becomes 2-й
            // квартал 2012 г. replace changes every occurrence, so both years in a from-to text
            // change too.
            String year = cmbYear.getSelectedItem().toString();
            startDate.setValue(start.substring(0, 6) + year);
            endDate.setValue(end.substring(0, 6) + year);
            // The description keeps the chosen period kind and takes the new year.
            description = description.replace(start.substring(6), year);
            if(changeListener != null)
                changeListener.action(null);
        }
    }

    /**
     * Returns an empty string rather than null when the field is blank; otherwise it returns the
     * text of the field's value.
     */
    public String getStartDate()
    {
        if(TextUtils.isBlankString(startDate.getStringValue()))
            return "";
        else
            return startDate.getValue().toString();
    }

    /**
     * Follows the same rule as getStartDate, applied to the end field.
     */
    public String getEndDate()
    {
        if(TextUtils.isBlankString(endDate.getStringValue()))
            return "";
        else
            return endDate.getValue().toString();
    }

    /**
     * The year is read from the local clock at the moment of the call.
     */
    final int getCurrentYear()
    {
        // PeriodYearModel also calls this for the upper bound of its year list, so the list
        // depends on when the panel is built.
        Date curDate = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(curDate);
        return calendar.get(Calendar.YEAR);
    }


}
