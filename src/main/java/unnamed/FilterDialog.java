/*
 * Edits a stored search filter made of patient surname, series, doctor surname and a date range.
 * The constructor loads the saved FilterSettings and shows its values in the fields. The interval
 * button can fill the date fields from an IntervalPanel. OK writes every field back into the same
 * FilterSettings object, saves it and disposes the dialog. Closing the window any other way
 * disposes it without saving, since only onOk calls saveFields.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextFieldWithButton;
import ru.medsoftpro.util.SUtil;

/**
 * Диалог настройки фильтра
 */
public class FilterDialog extends JDialog {

    /**
     * Set from the constructor's parent by a cast, and used as the owner of the IntervalPanel.
     */
    private JFrame owner;
    /**
     * Loaded once in the constructor and reused by onOk, so changes are saved into the same
     * instance that was displayed.
     */
    private FilterSettings filter;
    private JButton chooseIntervalButton;
    private JButton okButton;
    private JLabel doctorLabel;
    private JLabel titleLabel;
    private JLabel toLabel;
    private JLabel fromLabel;
    private JLabel seriesLabel;
    private JLabel patientLabel;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JSeparator separator4;
    private JSeparator separator5;
    private SDataTextFieldWithButton startDateField;
    private JTextField doctorField;
    private SDataTextFieldWithButton endDateField;
    private JTextField seriesField;
    private JTextField patientField;

    public FilterDialog(Frame parent, boolean modal) {
        super(parent, modal);
        // parent must be a JFrame, or this cast throws ClassCastException. A null parent passes
        // the cast and leaves owner null.
        owner = (JFrame) parent;
        initComponents();

        // Placed relative to the parent after initComponents has packed the dialog, so the
        // placement uses the packed size.
        this.setLocationRelativeTo(parent);
        new ComponentsManager(this);

        // Loading happens after initComponents, because fillFields writes into the fields created
        // there.
        filter = FilterSettings.load();
        fillFields(filter);   // Читаем сохраненные установки.
    }

    /**
     * Text fields get the stored strings as they are. A date field is set only when its stored
     * date is non-null, as a dd.MM.yyyy string; for example, day 7 of month 3 becomes 07.03
     * followed by the four-digit year. A null date keeps the field's initial value.
     */
    private void fillFields(FilterSettings settings) {
        patientField.setText(settings.getSurname());
        seriesField.setText(settings.getLicenseNumber());
        doctorField.setText(settings.getDoctorName());
        if (settings.getFromDate() != null) {
            startDateField.setValue(new java.text.SimpleDateFormat("dd.MM.yyyy").format(settings.getFromDate()));
        }
        if (settings.getToDate() != null) {
            endDateField.setValue(new java.text.SimpleDateFormat("dd.MM.yyyy").format(settings.getToDate()));
        }
    }

    /**
     * Text fields are stored as typed, empty strings included. A date field that is null or empty
     * stores null; otherwise its text is parsed with SUtil.stringToDate. The settings are saved
     * only after all five values are set.
     */
    private void saveFields(FilterSettings settings) {
        settings.setSurname(patientField.getText());
        settings.setLicenseNumber(seriesField.getText());
        settings.setDoctorName(doctorField.getText());
        if (startDateField.getValue() != null && !startDateField.getValue().toString().isEmpty()) {
            settings.setFromDate(SUtil.stringToDate(startDateField.getValue().toString()));
        } else {
            settings.setFromDate(null);
        }
        if (endDateField.getValue() != null && !endDateField.getValue().toString().isEmpty()) {
            settings.setToDate(SUtil.stringToDate(endDateField.getValue().toString()));
        } else {
            settings.setToDate(null);
        }
        settings.save();
    }

    /**
     * Uses an absolute layout with fixed x and y positions, where -1 means preferred width or
     * height. From top to bottom, the rows are patient surname, doctor surname, series, the date
     * range with the interval button, and OK, with separators between them.
     */
    private void initComponents() {
        patientField = new JTextField();
        fromLabel = new JLabel();
        startDateField = new SDataTextFieldWithButton();
        endDateField = new SDataTextFieldWithButton();
        toLabel = new JLabel();
        chooseIntervalButton = new JButton();
        titleLabel = new JLabel();
        separator1 = new JSeparator();
        separator2 = new JSeparator();
        separator3 = new JSeparator();
        okButton = new JButton();
        seriesLabel = new JLabel();
        separator4 = new JSeparator();
        seriesField = new JTextField();
        patientLabel = new JLabel();
        doctorLabel = new JLabel();
        doctorField = new JTextField();
        separator5 = new JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setMinimumSize(new Dimension(528, 310));
        this.setPreferredSize(new Dimension(545, 310));
        getContentPane().setLayout(new AbsoluteLayout());

        patientField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(patientField, new AbsoluteConstraints(140, 60, 230, -1));

        fromLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        fromLabel.setText("с");
        getContentPane().add(fromLabel, new AbsoluteConstraints(20, 190, 10, 22));
        getContentPane().add(startDateField, new AbsoluteConstraints(40, 190, 140, -1));
        getContentPane().add(endDateField, new AbsoluteConstraints(220, 190, -1, -1));

        toLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        toLabel.setText("по");
        getContentPane().add(toLabel, new AbsoluteConstraints(190, 190, 20, 22));

        chooseIntervalButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        chooseIntervalButton.setText("Выбрать интервал...");
        // Both buttons forward through small listener classes, to onChooseInterval and onOk.
        chooseIntervalButton.addActionListener(new ChooseIntervalListener(this));
        getContentPane().add(chooseIntervalButton, new AbsoluteConstraints(370, 190, -1, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        titleLabel.setText("Фильтр");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, 80, 20));
        getContentPane().add(separator1, new AbsoluteConstraints(10, 50, 510, 10));
        getContentPane().add(separator2, new AbsoluteConstraints(10, 90, 510, 10));
        getContentPane().add(separator3, new AbsoluteConstraints(10, 170, 510, 10));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new FilterOkListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(390, 240, 130, -1));

        seriesLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        seriesLabel.setText("Серия");
        getContentPane().add(seriesLabel, new AbsoluteConstraints(20, 140, 50, 20));
        getContentPane().add(separator4, new AbsoluteConstraints(10, 230, 510, 10));

        seriesField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(seriesField, new AbsoluteConstraints(140, 140, 230, -1));

        patientLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        patientLabel.setText("Фамилия пациента");
        getContentPane().add(patientLabel, new AbsoluteConstraints(20, 60, 130, 20));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        doctorLabel.setText("Фамилия врача");
        getContentPane().add(doctorLabel, new AbsoluteConstraints(20, 100, 120, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(doctorField, new AbsoluteConstraints(140, 100, 230, -1));
        getContentPane().add(separator5, new AbsoluteConstraints(10, 130, 510, 10));

        pack();
    }

    /**
     * Действие при нажатии на кнопку "Выбрать интервал". Открывает диалог для
     * более удобного выбора.
     */
    void onChooseInterval(ActionEvent evt) {
        // A date field is overwritten only when the panel returns a non-empty string. Leaving one
        // side unset keeps that field's current value, while the other side can still change.
        IntervalPanel interval = new IntervalPanel(owner);
        interval.showDialog();
        String start = interval.getStartDate();
        String end = interval.getEndDate();
        if (!start.isEmpty()) {
            startDateField.setValue(start);
        }
        if (!end.isEmpty()) {
            endDateField.setValue(end);
        }
    }

    /**
     * Действие при нажатии на кнопку ОК. Запоминает значения полей и закрывает
     * диалог.
     */
    void onOk(ActionEvent evt) {
        saveFields(filter);
        this.dispose();
    }


}
