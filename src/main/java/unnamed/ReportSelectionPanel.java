/*
 * Lets the user pick one of three report forms and a date interval, then passes the choice to an
 * InterformListener. Each control is wired in initComponents to a small listener class that only
 * calls back into a method of this panel. Dates can be typed into the fields, taken from a
 * calendar, or filled by the period picker. The picker also sets the period text shown in the red
 * message label. submit validates the choice and sends the report code, the period text and both
 * dates as a ToupleFour.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.event.ListSelectionEvent;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleFour;
import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.TableRow;

public class ReportSelectionPanel extends JPanel implements TableSelectionSource {
    /**
     * Receives the ToupleFour built by submit; it is not called anywhere else in this panel.
     */
    private InterformListener listener;
    private JFrame frame;
    /**
     * Holds the text returned by the period picker and is sent unchanged with submit. It stays
     * null if the picker was never opened.
     */
    private String period;
    private JButton startCalendarButton;
    private JButton nextButton;
    private JButton endCalendarButton;
    private JButton intervalButton;
    private JLabel reportPrompt;
    private JLabel formLabel;
    private JLabel intervalPrompt;
    private JLabel titleLabel;
    private JLabel startDateLabel;
    private JLabel endDateLabel;
    private JScrollPane reportScroll;
    private JSeparator headerSeparator;
    private JSeparator reportSeparator;
    private JSeparator dateSeparator;
    private JSeparator intervalSeparator;
    /**
     * Shows the chosen period text. It is cleared whenever the start date field is empty, so the
     * message never outlives an emptied start date.
     */
    private JLabel intervalMessage;
    private JList reportList;
    private SDataTextField startDateField;
    private SDataTextField endDateField;

    /**
     * A field counts as empty when its value is null or its string form has length zero.
     */
    private boolean isFieldEmpty(SDataTextField field) {
        if (field.getValue() == null) {
            return true;
        }
        if (field.getValue().toString().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * initComponents runs before listener and frame are stored. This is harmless because the wired
     * listeners only call back later, on user events.
     */
    public ReportSelectionPanel(JFrame jframe, InterformListener listener) {
        initComponents();
        this.listener = listener;
        this.frame = jframe;
    }

    public void reset() {
    }

    /**
     * Only the start field decides this; clearing the end field leaves the message in place.
     */
    private void clearMessageIfEmpty() {
        if (isFieldEmpty(startDateField)) {
            intervalMessage.setText("");
        }
    }

    public JPanel getPanel() {
        return this;
    }

    /**
     * List positions 0, 1 and 2 map to report codes 11, 12 and 14. No selection gives index -1,
     * which falls through to 10, and submit treats 10 as "no form chosen".
     */
    public int getReportType() {
        switch (reportList.getSelectedIndex()) {
        case 0:
            return 11;

        case 1:
            return 12;

        case 2:
            return 14;
        }
        return 10;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        headerSeparator = new javax.swing.JSeparator();
        reportPrompt = new javax.swing.JLabel();
        reportScroll = new javax.swing.JScrollPane();
        reportList = new javax.swing.JList();
        reportSeparator = new javax.swing.JSeparator();
        intervalButton = new javax.swing.JButton();
        startDateLabel = new javax.swing.JLabel();
        endDateLabel = new javax.swing.JLabel();
        dateSeparator = new javax.swing.JSeparator();
        intervalSeparator = new javax.swing.JSeparator();
        formLabel = new javax.swing.JLabel();
        nextButton = new javax.swing.JButton();
        intervalPrompt = new javax.swing.JLabel();
        intervalMessage = new javax.swing.JLabel();
        startDateField = new ru.medsoftpro.util.SDataTextField();
        startCalendarButton = new javax.swing.JButton();
        endDateField = new ru.medsoftpro.util.SDataTextField();
        endCalendarButton = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(877, 635));
        setPreferredSize(new java.awt.Dimension(877, 635));
        // The AbsoluteConstraints arguments are x, y, width and height. A width or height of -1
        // keeps the component's preferred size for that dimension.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
        titleLabel.setText("Отчетные формы");
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 270, -1));
        add(headerSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 860, 10));

        reportPrompt.setFont(new java.awt.Font("Tahoma", 0, 14));
        reportPrompt.setForeground(new java.awt.Color(0, 51, 102));
        reportPrompt.setText("Выберите нужный отчет");
        add(reportPrompt, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 200, 20));

        reportList.setFont(new java.awt.Font("Tahoma", 0, 14));
        reportList.setModel(new ReportListModel(this));
        reportList.addListSelectionListener(new ReportSelectionListener(this));
        reportScroll.setViewportView(reportList);

        add(reportScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 840, 100));
        add(reportSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 860, 10));

        intervalButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        intervalButton.setText("Интервал...");
        intervalButton.addActionListener(new IntervalButtonListener(this));
        add(intervalButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 120, -1));

        startDateLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        startDateLabel.setText("начальная дата");
        add(startDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 300, -1, 22));

        endDateLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        endDateLabel.setText("конечная дата");
        add(endDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 300, -1, 22));
        add(dateSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, 860, 10));
        add(intervalSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 860, 10));

        formLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        formLabel.setForeground(new java.awt.Color(0, 51, 102));
        formLabel.setText("Формирование отчета");
        add(formLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 200, 20));

        nextButton.setFont(new java.awt.Font("Tahoma", 0, 14));
        nextButton.setText("Перейти >>");
        nextButton.addActionListener(new ReportSubmitListener(this));
        add(nextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 490, 280, 40));

        intervalPrompt.setFont(new java.awt.Font("Tahoma", 0, 14));
        intervalPrompt.setForeground(new java.awt.Color(0, 51, 102));
        intervalPrompt.setText("Выберите интервал охвата");
        add(intervalPrompt, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 200, 20));

        intervalMessage.setFont(new java.awt.Font("Tahoma", 0, 14));
        intervalMessage.setForeground(new java.awt.Color(102, 0, 0));
        add(intervalMessage, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 640, 20));

        startDateField.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Losing focus on the start field clears the interval message if the field was left empty.
        startDateField.addFocusListener(new StartDateFocusListener(this));
        add(startDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 300, 80, -1));

        startCalendarButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        startCalendarButton.setIcon(new ImageIcon(getClass().getResource("/image/calendar.png")));
        startCalendarButton.addActionListener(new StartCalendarListener(this));
        add(startCalendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, 22, 22));

        endDateField.setFont(new java.awt.Font("Tahoma", 0, 12));
        // The end field has no focus listener, because the message depends only on the start date.
        add(endDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 300, 80, -1));

        endCalendarButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        endCalendarButton.setIcon(new ImageIcon(getClass().getResource("/image/calendar.png")));
        endCalendarButton.addActionListener(new EndCalendarListener(this));
        add(endCalendarButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 300, 22, 22));

    }// </editor-fold>//GEN-END:initComponents

    /**
     * period is overwritten even when the picker returns no start date. An empty start date clears
     * the message and leaves the start field as it was. An empty end date leaves the end field
     * unchanged. For example, a picker result with only a start date fills the start field, shows
     * the period text and keeps the old end date.
     */
    void selectPeriod(ActionEvent actionevent) {
        PeriodPickerPanel periodPickerPanel = new PeriodPickerPanel(frame);
        periodPickerPanel.showDialog();
        String startDate = periodPickerPanel.getStartDate();
        String endDate = periodPickerPanel.getEndDate();
        period = periodPickerPanel.getPeriodText();
        if (!startDate.isEmpty()) {
            startDateField.setValue(startDate);
            intervalMessage.setText(period);
        } else {
            intervalMessage.setText("");
        }
        if (!endDate.isEmpty()) {
            endDateField.setValue(endDate);
        }
        clearMessageIfEmpty();
    }

    /**
     * The focused component is validated first, before any field is read. Then a missing form is
     * rejected, and both dates are parsed with SUtil.stringToDate only when both fields hold text.
     * For example, choosing the third report with both dates filled sends code 14.
     */
    final void submit(ActionEvent actionevent) {
        TextUtils.validateDateField(frame.getFocusOwner());
        if (getReportType() == 10) {
            SUtil.Msgbox(frame, "Не выбрана отчетная форма");
            return;
        }
        if (!isFieldEmpty(startDateField) && !isFieldEmpty(endDateField)) {
            Date startDate = SUtil.stringToDate(startDateField.getValue().toString());
            Date endDate = SUtil.stringToDate(endDateField.getValue().toString());
            listener.action(new ToupleFour(getReportType(), period, startDate, endDate));
        } else {
            SUtil.Msgbox(frame, "Не задан интервал");
        }
    }

    /**
     * If the start field is still empty afterwards, for instance when no date was picked from the
     * calendar, the interval message is cleared.
     */
    final void pickStartDate(ActionEvent actionevent) {
        SOptionPane.setDateFromCalendarInField(frame, startDateField);
        clearMessageIfEmpty();
    }

    /**
     * The end date has no effect on the interval message.
     */
    final void pickEndDate(ActionEvent actionevent) {
        SOptionPane.setDateFromCalendarInField(frame, endDateField);
    }

    void onStartFocusLost(FocusEvent focusevent) {
        clearMessageIfEmpty();
    }

    void onReportSelected(ListSelectionEvent listselectionevent) {
    }

    /**
     * The panel holds no table, so the TableSelectionSource methods return null or do nothing.
     */
    @Override
    public ObjectTable getTable() {
        return null;
    }
    
    @Override
    public TableRow getSelectedRow() {
        return null;
    }

    @Override
    public void selectRow(Integer index) {
    }
}
