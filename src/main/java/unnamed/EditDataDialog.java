/*
 * Provides a dialog for editing a client computer name and a numeric database access id. A caller
 * invokes showDialog with the current values, which blocks while the dialog is modal, then checks
 * isSaved and reads getComputerName and getAccessId. The OK button is wired to
 * EditDataOkButtonListener; onOk runs validateInput and either marks the result saved and closes,
 * or offers to close without saving.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import ru.medsoftpro.util.SUtil;

public class EditDataDialog extends JDialog {

    private boolean saved;
    private JFrame owner;

    private JButton okButton;
    private JLabel accessIdLabel;
    private JLabel titleLabel;
    private JLabel computerNameLabel;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JTextField accessIdField;
    private JTextField computerNameField;

    /**
     * Creates new form EditDataDialog
     */
    public EditDataDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The parent must be a JFrame or null, otherwise this cast throws ClassCastException;
        // owner becomes the parent of the message box in onOk.
        owner = (JFrame) parent;
        // Runs after initComponents has called pack, so the dialog is positioned using its final
        // size.
        setLocationRelativeTo(parent);
    }

    public void showDialog(String computerName, String accessId) {
        computerNameField.setText(computerName);
        accessIdField.setText(accessId);
        // Reset before showing, so closing the window with its close button, which disposes
        // without calling onOk, leaves isSaved() false.
        saved = false;
        setVisible(true);
    }

    public boolean isSaved() {
        return saved;
    }

    public String getComputerName() {
        return computerNameField.getText();
    }

    public String getAccessId() {
        // Trimmed, matching the value validateInput checked, unlike getComputerName, which returns
        // the field text as typed.
        return accessIdField.getText().trim();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        bottomSeparator = new javax.swing.JSeparator();
        okButton = new javax.swing.JButton();
        computerNameField = new javax.swing.JTextField();
        computerNameLabel = new javax.swing.JLabel();
        accessIdField = new javax.swing.JTextField();
        accessIdLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(377, 245));
        // Absolute layout: each component below is placed at a fixed x, y, width and height, where
        // a width or height of -1 means the preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Изменение данных");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 180, 20));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 340, 10));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 340, 10));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("ОК");
        // The listener is given this dialog; onOk is package-private and final, so listeners in
        // the same package can call it.
        okButton.addActionListener(new EditDataOkButtonListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 170, 110, -1));

        computerNameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(computerNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 310, -1));

        computerNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        computerNameLabel.setText("Имя клиентского компьютера");
        getContentPane().add(computerNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 340, -1));

        accessIdField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        getContentPane().add(accessIdField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 170, -1));

        accessIdLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        accessIdLabel.setText("Идентификатор доступа к базе данных");
        accessIdLabel.setName(""); // NOI18N
        getContentPane().add(accessIdLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 340, -1));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void onOk(java.awt.event.ActionEvent evt) {
        // проверка
        String error = validateInput();
        // On invalid input the dialog stays open for corrections unless the message box returns 1,
        // in which case it closes with saved false and the caller should discard the edits.
        if (error != null) {
            if (SUtil.Msgbox(owner, error + ". Выйти без сохранения?",
                    "Внимание",
                    4, new String[]{"Да", "Отмена"}) == 1) {
                saved = false;
                dispose();
            }
        } else {
            // Marked saved only after validation passes, so getAccessId then returns a positive
            // integer string.
            saved = true;
            dispose();
        }
    }

    /**
     * Returns the first error message, or null when both fields are valid. The computer name must
     * not be blank after trimming. The access id is trimmed and must be a number of at least 1;
     * for example "0" and "-5" are rejected, while " 12 " is accepted (getAccessId gives "12").
     */
    private String validateInput() {
        String auth = accessIdField.getText().trim();

        // The name is checked first, so when both fields are invalid only the name error is
        // reported.
        if (computerNameField.getText().trim().isEmpty()) {
            return "Поле 'Имя клиентского компьютера' - пустое";
        }

        if (!SUtil.isNum(auth)) {
            return "Идентификатор доступа к базе данных может быть только числовым";
        } else if (Integer.valueOf(Integer.parseInt(auth)) < 1) {
            return "Идентификатор доступа к базе данных не может быть отрицательным числом или нулем";
        }

        return null;
    }

}
