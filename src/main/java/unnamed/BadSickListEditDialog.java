/*
 * Swing dialog for editing one sick-leave blank (Blank): it shows the number and full name
 * read-only and lets the user set the issue date, the date the blank was declared spoiled, who
 * issued it and its status. A caller builds it with an InterformListener and then calls showBlank,
 * which fills the fields from the blank and makes the dialog visible. Save checks both dates and
 * the issuer, copies the values into that same Blank object, stores it through BlankDao, reports
 * code 1 to the listener and disposes the dialog. Cancel reports code 2 and disposes without
 * touching the blank. ComponentsManager finds controls by the names assigned in initComponents.
 */
package unnamed;

import zenvator.entity.Blank;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JFrame;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

/**
 * диалог редактирования испорченного листка нетрудоспособности
 */
public class BadSickListEditDialog extends javax.swing.JDialog {

    // слушатель
    private InterformListener listener;
    // родительская форма (главное наше окно)
    private javax.swing.JFrame parentFrame;
    // менеджер компонентов формы
    private ComponentsManager componentsManager;
    // сам лист нетрудоспособности
    private Blank blank;
    
    /**
     * Creates new form BadSickListEditDialog
     */
    public BadSickListEditDialog(java.awt.Frame parent, boolean modal, InterformListener pListener) {
        // The modal flag passed here decides whether setVisible(true) in showBlank blocks the
        // caller until the dialog is disposed.
        super(parent, modal);
        listener = pListener;
        // The parent must really be a JFrame, otherwise this cast throws ClassCastException; the
        // frame is reused as the owner of message boxes and date pickers.
        parentFrame = (JFrame)parent;
        // initComponents has to run before centring and before ComponentsManager is created,
        // because only then do the components and their names exist.
        initComponents();
        SUtil.setCenter(this);
        // The strings passed to the manager below must stay equal to the names set with setName in
        // initComponents ("DATE_GIVE", "BTN_DATE_GIVE", "DATE_BAD", "BTN_DATE_BAD", "BTN_SAVE").
        componentsManager = new ComponentsManager(this);
        // слушатель для компонентов формы
        BadSickListFieldChangeListener interform = new BadSickListFieldChangeListener(this);
        // ловим событие нажатия на кнопку установки даты выдачи
        componentsManager.commitDateField(parentFrame, "DATE_GIVE", "BTN_DATE_GIVE", new BadSickListDatePickedListener(this));
        // ловим событие нажатия на кнопку установки даты признания испорченным
        componentsManager.commitDateField(parentFrame, "DATE_BAD", "BTN_DATE_BAD", new BadSickListDatePickedListener(this));
        // The same interform listener instance is handed to the manager for all form components.
        componentsManager.fillListeners(interform);
    }

    // включить или отключить кнопку сохранения
    void setSaveEnabled(boolean enable) {
        // Finds the save button by the name "BTN_SAVE" given to saveButton in initComponents.
        componentsManager.getButton("BTN_SAVE").setEnabled(enable);
    }
    
    /**
     * Returns null until showBlank has been called; after a save it is the same object with the
     * edited values written into it.
     */
    public Blank getBlank() {
        return blank;
    }
    
    /**
     * показать листок нетрудоспособности для изменения
     * @param pBlank листок нетрудоспособности
     * @param pDateBad дата, которой заполняется поле даты признания
     *        испорченным, если у листка её ещё нет
     */
    public void showBlank(Blank pBlank, Date pDateBad) {
        // The object is kept rather than copied, so onSaveClicked writes the edits straight into
        // the caller's Blank.
        blank = pBlank;
        // Runs before filling, so a field the new blank leaves empty (for example a missing issue
        // date) does not keep a value from a blank shown earlier.
        clearFields();
        // Dates are shown as text in the default locale's date format; onSaveClicked later turns
        // that text back into a Date with SUtil.stringToDate.
        DateFormat df = DateFormat.getDateInstance();
        numberField.setText(blank.getNumberSickList());
        // With surname "Ivanov", name "Ivan" and no patronymic the field shows "Ivanov Ivan"; a
        // patronymic is appended after another space.
        String fullName = blank.getSurname() + " " + blank.getName();
        if (blank.getPatronymic() != null) {
            fullName = fullName + " " + blank.getPatronymic();
        }
        surnameField.setText(fullName);
        // With no issue date the field stays empty, and Save will refuse until one is entered.
        if (blank.getDateGive() != null) {
            dateGiveField.setValue(df.format(blank.getDateGive()));
        }
        //--- если дата признания испорченным есть, показываем её,
        //--- иначе заполняем поле переданной датой
        if (blank.getDateBad() != null) {
            dateBadField.setValue(df.format(blank.getDateBad()));
        } else if (pDateBad != null) {
            dateBadField.setValue(df.format(pDateBad));
        }
        doctorField.setText(TextUtils.capitalizeFirst(blank.getDoctor()));
        statusCombo.setEnabled(true);
        //--- метка поля даты "признана физически испорченной" всегда должна быть одна
        badDateLabel.setText("Дата признания испорченным");
        // A null status clears the selection (index -1), and Save then leaves the stored status as
        // it was. A non-null status is used directly as the index, so it must be 0, 1 or 2 for the
        // three combo items, or JComboBox throws IllegalArgumentException.
        if (blank.getStatusBad() == null) {
            statusCombo.setSelectedIndex(-1);
        } else {
            statusCombo.setSelectedIndex(blank.getStatusBad());
        }
        // Comes last so the dialog opens only after every field is filled.
        setVisible(true);
    }

    // очистить поля формы
    private void clearFields() {
        numberField.setText("");
        surnameField.setText("");
        dateGiveField.setValue(null);
        dateBadField.setValue(null);
        doctorField.setText("");
        // Selects the first item; showBlank then overrides this with the blank's status or with no
        // selection.
        statusCombo.setSelectedIndex(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        dateGiveField = new ru.medsoftpro.util.SDataTextField();
        statusLabel = new javax.swing.JLabel();
        dateBadField = new ru.medsoftpro.util.SDataTextField();
        giveDateButton = new javax.swing.JButton();
        badDateButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        badDateLabel = new javax.swing.JLabel();
        surnameField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        firstSeparator = new javax.swing.JSeparator();
        cancelButton = new javax.swing.JButton();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        doctorLabel = new javax.swing.JLabel();
        doctorField = new javax.swing.JTextField();
        statusCombo = new javax.swing.JComboBox<>();
        giveDateLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        secondSeparator = new javax.swing.JSeparator();

        // Closing the window from its title bar only disposes it; neither onCancelClicked nor the
        // listener is called on that path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // AbsoluteLayout places every component at fixed pixel x, y, width and height; a width of
        // -1 means the preferred width.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dateGiveField.setBackground(new java.awt.Color(253, 253, 253));
        dateGiveField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // This name is the key that the constructor passes to commitDateField.
        dateGiveField.setName("DATE_GIVE");
        contentPanel.add(dateGiveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, 80, -1));

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        statusLabel.setText("Статус");
        contentPanel.add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, -1, 20));

        dateBadField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        dateBadField.setName("DATE_BAD");
        // Every loss of focus on the spoiled-date field is routed to onFocusLost.
        dateBadField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                onFocusLost(evt);
            }
        });
        contentPanel.add(dateBadField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 90, 80, -1));

        giveDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/calendar.png"))); // NOI18N
        giveDateButton.setMinimumSize(new java.awt.Dimension(25, 25));
        giveDateButton.setName("BTN_DATE_GIVE");
        giveDateButton.setPreferredSize(new java.awt.Dimension(25, 25));
        contentPanel.add(giveDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, -1, 20));

        badDateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/calendar.png"))); // NOI18N
        badDateButton.setMinimumSize(new java.awt.Dimension(25, 25));
        badDateButton.setName("BTN_DATE_BAD");
        badDateButton.setPreferredSize(new java.awt.Dimension(25, 25));
        contentPanel.add(badDateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 90, -1, 20));

        saveButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        saveButton.setText("Сохранить");
        // setSaveEnabled looks up this button by the name "BTN_SAVE".
        saveButton.setName("BTN_SAVE");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSaveClicked(evt);
            }
        });
        contentPanel.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 190, 130, 25));

        badDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        badDateLabel.setText("Дата признания испорченным");
        contentPanel.add(badDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 90, -1, 20));

        // The name field is display-only; showBlank fills it and the edited value is never written
        // back.
        surnameField.setEditable(false);
        surnameField.setBackground(new java.awt.Color(253, 253, 253));
        surnameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        surnameField.setName("SURNAME");
        contentPanel.add(surnameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 30, 290, -1));

        nameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        nameLabel.setText("Фамилия И.О.");
        contentPanel.add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 110, 20));
        contentPanel.add(firstSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 180, 410, 10));

        cancelButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cancelButton.setText("Отмена");
        cancelButton.setName("BTN_CANCEL");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCancelClicked(evt);
            }
        });
        contentPanel.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 190, 130, 25));

        numberLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        numberLabel.setText("Номер");
        contentPanel.add(numberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 110, 20));

        // The number is display-only, so a save never changes the blank's number.
        numberField.setEditable(false);
        numberField.setBackground(new java.awt.Color(253, 253, 253));
        numberField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        numberField.setName("NUMBER");
        contentPanel.add(numberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, 160, -1));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("Кем выдан");
        contentPanel.add(doctorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 150, 110, 20));

        doctorField.setBackground(new java.awt.Color(253, 253, 253));
        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorField.setName("DOCTOR");
        contentPanel.add(doctorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 150, 290, -1));

        statusCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The position of each item is the stored status value: 0 for the first item, 1 for the
        // second, 2 for the third; reordering these items changes the meaning of saved statuses.
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "испорчен", "потерян", "похищен" }));
        statusCombo.setName("CMB_STATUS");
        contentPanel.add(statusCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 120, 170, -1));

        giveDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        giveDateLabel.setText("Дата выдачи");
        contentPanel.add(giveDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, -1, 20));

        // Every field position inside contentPanel is relative to this panel, which sits 20 px
        // from the left and 50 px from the top, below the title and separator.
        getContentPane().add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 420, 230));

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        titleLabel.setText("Редактирование листка нетрудоспособности");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 390, 20));
        getContentPane().add(secondSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 420, 10));

        // pack sizes the dialog to fit the absolute bounds of its content.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    void onFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_onFocusLost
        // TODO add your handling code here:
    }//GEN-LAST:event_onFocusLost

    /**
     * сохраняем изменения листка нетрудоспособности
     */
    void onSaveClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onSaveClicked
        // Runs on whichever component has focus, before any field value is read below.
        TextUtils.validateDateField(getFocusOwner());
        // проверим на дату признания испорченным!
        if (dateBadField.getValue() == null) {
            SUtil.Msgbox(parentFrame, "Невозможно сохранить: не введена дата признания "
                    + "листка нетрудоспособности испорченным");
            return;
        }
        // проверим на дату выдачи!
        if (dateGiveField.getValue() == null) {
            SUtil.Msgbox(parentFrame, "Невозможно сохранить: не введена дата выдачи "
                    + "листка нетрудоспособности");
            return;
        }
        // проверим на то, кем выдан
        if (doctorField.getText().trim().isEmpty()) {
            SUtil.Msgbox(parentFrame, "Невозможно сохранить: не введено кем выдан "
                    + "листок нетрудоспособности");
            return;
        }
        // если все вроде ок, то...
        BlankDao blankDao = new BlankDao();
        //---------------------------------------------------------------------------------
        // Устанавливаем новую дату поврежденности листка нетрудоспособности!
        //---------------------------------------------------------------------------------
        Date dateBad = SUtil.stringToDate(dateBadField.getValue().toString());
        blank.setDateBad(dateBad);
        blank.setDateGive(SUtil.stringToDate(dateGiveField.getValue().toString()));
        blank.setDoctor(doctorField.getText());
        // The combo index is stored as the status; with nothing selected the stored status stays.
        if (statusCombo.getSelectedIndex() >= 0) {
            blank.setStatusBad(statusCombo.getSelectedIndex());
        }
        
        // The blank already holds the new values at this point, whatever the save call then does.
        blankDao.saveOrUpdateBlank(blank);
        // 1 - данные сохранены
        listener.action(1);
        dispose();
    }//GEN-LAST:event_onSaveClicked

    /**
     * Nothing is written into the blank here, so edits made on the form are dropped.
     */
    final void onCancelClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onCancelClicked
        // 2 - отмена
        listener.action(2);
        dispose();
    }//GEN-LAST:event_onCancelClicked



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton badDateButton;
    private javax.swing.JLabel badDateLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel contentPanel;
    /**
     * A null value means the field is empty, as checked in onSaveClicked.
     */
    private ru.medsoftpro.util.SDataTextField dateBadField;
    private ru.medsoftpro.util.SDataTextField dateGiveField;
    private javax.swing.JTextField doctorField;
    private javax.swing.JLabel doctorLabel;
    private javax.swing.JSeparator firstSeparator;
    private javax.swing.JButton giveDateButton;
    private javax.swing.JLabel giveDateLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField numberField;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JButton saveButton;
    private javax.swing.JSeparator secondSeparator;
    /**
     * The selected index is what gets stored as the blank's status.
     */
    private javax.swing.JComboBox<String> statusCombo;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextField surnameField;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables
}
