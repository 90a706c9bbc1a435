/*
 * Lets the user edit the server host, the server database path and this computer's client name,
 * and saves them when OK is pressed. The constructor builds the fixed-position form, centres it,
 * and then fills the fields from the program and user property sets, falling back to
 * ProgramOptions defaults. The three buttons reach the dialog through small adapter classes that
 * call saveSettings, restoreDefaults and testConnection. Saving writes both property sets first.
 * Only then, when ConnectionSettings reports server use, does it store the connection URL, test
 * it, and rename or register this client's database record.
 */
package unnamed;

import zenvator.entity.Marker;

import java.awt.Color;
import java.util.Properties;

import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

/**
 * Dialog for editing settings of a client computer.
 * Includes server connection settings and client computer name.
 */
public class ClientSettingsDialog extends javax.swing.JDialog {

    /**
     * The constructor's parent cast to JFrame, used as the owner of validation message boxes;
     * passing a Frame that is not a JFrame makes the cast throw ClassCastException.
     */
    public JFrame parentFrame;

    /**
     * Constructs the client settings window.
     *
     * @param parent parent window
     * @param modal whether the dialog is modal
     */
    public ClientSettingsDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        parentFrame = (JFrame) parent;
        initComponents();
        SUtil.setCenter(this);

        // Must run after initComponents, because it writes into the text fields that method
        // creates.
        loadSettings();
    }

    /**
     * Host and path come from the program property set and the client name from the user property
     * set, each from its own ProgramOptions instance; any missing key falls back to a fixed
     * default.
     */
    private void loadSettings() {
        // Connection properties
        Properties p = new ProgramOptions().getProgrammProperties();
        serverIpField.setText(p.getProperty("SERVER_IP", ProgramOptions.dbHost));
        dbPathField.setText(p.getProperty("SERVER_DB_PATH", ProgramOptions.dbPath));

        // User properties
        p = new ProgramOptions().getUserProperties();
        clientNameField.setText(p.getProperty("CLIENT_COMP_NAME", "Компьютер 1"));
    }

    /**
     * Returns an error message when the client name is empty or whitespace only, and null when it
     * is acceptable; saveSettings treats any non-null result as a reason to stop before writing
     * anything.
     */
    private String validateClientName() {
        String msg = null;

        if (clientNameField.getText().trim().isEmpty()) {
            msg = "Не введено имя клиентского компьютера";
        }
        return msg;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        serverIpField = new javax.swing.JTextField();
        dbPathField = new javax.swing.JTextField();
        dbPathLabel = new javax.swing.JLabel();
        restoreDefaultsButton = new javax.swing.JButton();
        testConnectionButton = new javax.swing.JButton();
        hostHintLabel = new javax.swing.JLabel();
        upperSeparator = new javax.swing.JSeparator();
        lowerSeparator = new javax.swing.JSeparator();
        clientNameField = new javax.swing.JTextField();
        clientNameLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // With an absolute layout, each control's place comes from the constraints below; the
        // fixed minimum size and disabled resizing keep every control in view.
        setMinimumSize(new java.awt.Dimension(627, 385));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 18));
        titleLabel.setText("Сетевые настройки");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 380, 30));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        // Each button gets an adapter holding this dialog, which forwards the event to the
        // matching package-private handler.
        okButton.addActionListener(new ClientOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 320, 110, -1));

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Red at start; testConnection later switches it to blue on success and back to red on
        // failure.
        statusLabel.setForeground(new java.awt.Color(255, 0, 51));
        getContentPane().add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 410, 20));

        serverIpField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(serverIpField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 410, -1));

        dbPathField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(dbPathField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 410, -1));

        dbPathLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        dbPathLabel.setText("Путь к папке базы данных на сервере");
        getContentPane().add(dbPathLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 270, 20));

        restoreDefaultsButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        restoreDefaultsButton.setText("Вернуть по умолчанию");
        restoreDefaultsButton.addActionListener(new ClientDefaultsListener(this));
        getContentPane().add(restoreDefaultsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 200, -1, 20));

        testConnectionButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        testConnectionButton.setText("Проверить соединение с сервером");
        testConnectionButton.addActionListener(new ClientTestListener(this));
        getContentPane().add(testConnectionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, -1, 20));

        hostHintLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        hostHintLabel.setText("IP или сетевое имя компьютера, на котором запущен сервер");
        getContentPane().add(hostHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 410, 20));
        getContentPane().add(upperSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 600, 10));
        getContentPane().add(lowerSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 600, 10));

        clientNameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(clientNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 310, -1));

        clientNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        clientNameLabel.setText("Имя клиентского компьютера");
        getContentPane().add(clientNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 230, 20));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void saveSettings(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // An empty name shows a message box and returns, leaving the dialog open with nothing
        // written.
        String msg = validateClientName();
        if (msg != null) {
            SUtil.Msgbox(parentFrame, msg);
            return;
        }

        // Both property sets are taken from the same ProgramOptions instance that the two update
        // calls below use. They are written before any connection work, so a failed test
        // afterwards does not undo them.
        ProgramOptions progOpts = new ProgramOptions();
        Properties pProp = progOpts.getProgrammProperties();
        Properties uProp = progOpts.getUserProperties();
        pProp.setProperty("SERVER_IP", serverIpField.getText());
        pProp.setProperty("SERVER_DB_PATH", dbPathField.getText());
        uProp.setProperty("CLIENT_COMP_NAME", clientNameField.getText());
        progOpts.updateProgrammProperties();
        progOpts.updateUserProperties();

        ConnectionSettings conSet = new ConnectionSettings();
        if (conSet.isServerUsed()) {
            String connectionString = ProgramOptions.dbProtocol + "://"
                    + serverIpField.getText() + ":" + ProgramOptions.dbPort + "/"
                    + dbPathField.getText();
            // The URL is stored before it is tested, so a failing server still leaves the new URL
            // in the connection properties.
            conSet.getConnectionProperties().setProperty("hibernate.connection.url", connectionString);
            conSet.saveConnectionProperties();

            // The database record is touched only when the test succeeds; on failure the dialog
            // still closes with everything above already saved.
            if (conSet.testConnection(connectionString)) {
                // Update the stored client name, or register this computer if it is not yet known
                if (conSet.isClientRegistered()) {
                    // parseInt throws NumberFormatException when CLIENT_COMP_ID is missing or not
                    // a number, and the exception leaves the handler before dispose is reached.
                    Integer clientId = Integer.parseInt(uProp.getProperty("CLIENT_COMP_ID"));
                    MarkerDao markerDao = new MarkerDao();
                    // If no row matches the id, there is no record to rename; the name stays in the
                    // user properties saved above.
                    Marker marker = markerDao.findById(clientId);
                    if (marker != null) {
                        marker.setClientName(clientNameField.getText());
                        markerDao.save(marker);
                    }
                } else {
                    conSet.registerThisComputer();
                }
            }
        }

        // Reached once validation passes unless an exception escapes. With server mode off, the
        // dialog closes right after the properties are written.
        this.dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    final void restoreDefaults(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_restoreDefaultsButtonActionPerformed
        // Only the database path is reset; the host and client name keep what was typed, and
        // nothing is saved until OK.
        dbPathField.setText(ProgramOptions.dbPath);
    }//GEN-LAST:event_restoreDefaultsButtonActionPerformed

    final void testConnection(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_testConnectionButtonActionPerformed
        ConnectionSettings conSet = new ConnectionSettings();
        // With server mode off, nothing is tested and the status label keeps its previous text and
        // colour.
        if (conSet.isServerUsed()) {
            // Built the same way as in saveSettings, but only the test result is shown; nothing is
            // stored.
            String connectionString = ProgramOptions.dbProtocol + "://"
                    + serverIpField.getText() + ":" + ProgramOptions.dbPort + "/"
                    + dbPathField.getText();
            if (conSet.testConnection(connectionString)) {
                statusLabel.setForeground(Color.BLUE);
                statusLabel.setText("Соединение успешно установлено");
            } else {
                statusLabel.setForeground(Color.RED);
                statusLabel.setText("Ошибка при установке соединения");
            }
        }
    }//GEN-LAST:event_testConnectionButtonActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField clientNameField;
    private javax.swing.JLabel clientNameLabel;
    private javax.swing.JLabel dbPathLabel;
    private javax.swing.JTextField dbPathField;
    private javax.swing.JLabel hostHintLabel;
    private javax.swing.JSeparator lowerSeparator;
    private javax.swing.JButton okButton;
    private javax.swing.JButton restoreDefaultsButton;
    private javax.swing.JTextField serverIpField;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton testConnectionButton;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JSeparator upperSeparator;
    // End of variables declaration//GEN-END:variables

}
