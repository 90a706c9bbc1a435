/*
 * Lets the user choose between the embedded database and a server, and edit the server host and
 * database path. The constructor fills the fields from the program properties and records the mode
 * in force as initialServerMode. It then selects the matching radio and only afterwards puts both
 * radios into one ButtonGroup. Item events from either radio enable or disable the server-only
 * controls to follow serverRadio. On OK, a changed mode is written as USE_SERVER and the program
 * exits, while an unchanged server mode saves the host, path and connection URL and closes the
 * dialog.
 */
package unnamed;

import java.awt.Color;
import java.util.Properties;

import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

/**
 * Displays a dialog for editing network settings for shared and embedded database configurations.
 */
public class NetworkSettingsDialog extends javax.swing.JDialog {

    /**
     * The constructor's parent cast to JFrame, used as the owner of the confirmation box; passing
     * a Frame that is not a JFrame makes the cast throw ClassCastException.
     */
    public JFrame parentFrame;
    /**
     * The mode ConnectionSettings reported when the dialog loaded; saveSettings compares the radio
     * selection with it to decide whether a restart is required.
     */
    public boolean initialServerMode;

    /**
     * Constructs the network settings window.
     *
     * @param parent parent window
     * @param modal whether the dialog is modal
     */
    public NetworkSettingsDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        parentFrame = (JFrame) parent;
        initComponents();
        SUtil.setCenter(this);

        loadSettings();

        // Grouped after loadSettings has selected exactly one radio, so the group starts with that
        // selection and from then on keeps the two exclusive.
        modeGroup.add(embeddedRadio);
        modeGroup.add(serverRadio);
    }

    /**
     * Switches every server-only control together, including the status label and both buttons;
     * the radios and OK are never disabled here.
     */
    private void setFieldsEnabled(boolean enabled) {
        hostHintLabel.setEnabled(enabled);
        statusLabel.setEnabled(enabled);
        dbPathLabel.setEnabled(enabled);
        serverIpField.setEnabled(enabled);
        dbPathField.setEnabled(enabled);
        testConnectionButton.setEnabled(enabled);
        restoreDefaultsButton.setEnabled(enabled);
    }

    /**
     * Host and path fall back to the ProgramOptions defaults when their keys are absent, as in the
     * client settings dialog.
     */
    private void loadSettings() {
        Properties p = new ProgramOptions().getProgrammProperties();
        serverIpField.setText(p.getProperty("SERVER_IP", ProgramOptions.dbHost));
        dbPathField.setText(p.getProperty("SERVER_DB_PATH", ProgramOptions.dbPath));

        initialServerMode = new ConnectionSettings().isServerUsed();
        if (initialServerMode) {
            serverRadio.setSelected(true);
        } else {
            embeddedRadio.setSelected(true);
        }
        // setSelected above may already have fired the item listeners; this direct call makes the
        // controls match the selection either way.
        setFieldsEnabled(serverRadio.isSelected());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        modeGroup = new javax.swing.ButtonGroup();
        titleLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        serverIpField = new javax.swing.JTextField();
        dbPathField = new javax.swing.JTextField();
        dbPathLabel = new javax.swing.JLabel();
        restoreDefaultsButton = new javax.swing.JButton();
        testConnectionButton = new javax.swing.JButton();
        hostHintLabel = new javax.swing.JLabel();
        middleSeparator = new javax.swing.JSeparator();
        lowerSeparator = new javax.swing.JSeparator();
        embeddedRadio = new javax.swing.JRadioButton();
        serverRadio = new javax.swing.JRadioButton();
        upperSeparator = new javax.swing.JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(639, 365));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 18));
        titleLabel.setText("Сетевые настройки");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 380, 30));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new NetworkOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 300, 110, -1));

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        statusLabel.setForeground(new java.awt.Color(255, 0, 51));
        // Written only by testConnection, and disabled with the other server controls while
        // embedded mode is selected.
        getContentPane().add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 250, 330, 20));

        serverIpField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(serverIpField, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 150, 410, -1));

        dbPathField.setFont(new java.awt.Font("Tahoma", 0, 12));
        getContentPane().add(dbPathField, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 210, 410, -1));

        dbPathLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        dbPathLabel.setText("Путь к папке базы данных на сервере");
        getContentPane().add(dbPathLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 190, 270, -1));

        restoreDefaultsButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        restoreDefaultsButton.setText("Вернуть по умолчанию");
        restoreDefaultsButton.addActionListener(new NetworkDefaultsListener(this));
        getContentPane().add(restoreDefaultsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 210, -1, 20));

        testConnectionButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        testConnectionButton.setText("Проверить соединение с сервером");
        testConnectionButton.addActionListener(new NetworkTestListener(this));
        getContentPane().add(testConnectionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 250, -1, 20));

        hostHintLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        hostHintLabel.setText("IP или сетевое имя компьютера, на котором запущен сервер");
        getContentPane().add(hostHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 130, 450, -1));
        getContentPane().add(middleSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 610, 10));
        getContentPane().add(lowerSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 610, 10));

        embeddedRadio.setFont(new java.awt.Font("Tahoma", 0, 12));
        embeddedRadio.setText("использовать встроенную базу данных (однопользовательская версия)");
        // Both radios report item changes to handlers that recompute from serverRadio, so a switch
        // in either direction ends with the controls matching the new selection.
        embeddedRadio.addItemListener(new NetworkEmbeddedListener(this));
        getContentPane().add(embeddedRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        serverRadio.setFont(new java.awt.Font("Tahoma", 0, 12));
        serverRadio.setText("использовать сервер (многопользовательская версия)");
        serverRadio.addItemListener(new NetworkServerListener(this));
        serverRadio.addActionListener(new NetworkServerActionListener(this));
        getContentPane().add(serverRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        getContentPane().add(upperSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 610, 10));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    void saveSettings(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // A mode change takes priority. In that branch only USE_SERVER is written, and any edits
        // to host or path are not saved.
        if (this.serverRadio.isSelected() != initialServerMode) {
            String message;
            if (this.serverRadio.isSelected()) {
                message = "Для начала работы с серверной базой данных необходимо перезапустить программу";
            } else {
                message = "Для начала работы со встроенной базой данных необходимо перезапустить программу";
            }

            String[] btns = new String[]{"Выйти из программы", "Отмена"};
            // When Msgbox returns 1, the new mode is stored and the program exits; any other value
            // returns, leaving the dialog open and nothing saved.
            int ret = SUtil.Msgbox(this.parentFrame, message, "Внимание", btns);
            if (ret == 1) {
                ProgramOptions popts = new ProgramOptions();
                // Both radios belong to modeGroup, so exactly one of these two assignments runs.
                if (this.serverRadio.isSelected()) {
                    popts.getProgrammProperties().setProperty("USE_SERVER", "TRUE");
                }
                if (embeddedRadio.isSelected()) {
                    popts.getProgrammProperties().setProperty("USE_SERVER", "FALSE");
                }
                popts.updateProgrammProperties();

                // The process ends here without dispose; the stored mode takes effect on the next
                // start.
                System.exit(0);
            } else {
                return;
            }

        }
        // Reached only when the mode is unchanged. With embedded mode selected, nothing is written
        // and the dialog just closes.
        if (this.serverRadio.isSelected() == true) {
            ProgramOptions popts = new ProgramOptions();
            Properties p = popts.getProgrammProperties();
            p.setProperty("SERVER_IP", serverIpField.getText());
            p.setProperty("SERVER_DB_PATH", dbPathField.getText());
            popts.updateProgrammProperties();

            ConnectionSettings conSet = new ConnectionSettings();
            if (conSet.isServerUsed()) {
                String connectionString = ProgramOptions.dbProtocol + "://"
                        + serverIpField.getText() + ":" + ProgramOptions.dbPort + "/"
                        + dbPathField.getText();
                conSet.getConnectionProperties().setProperty("hibernate.connection.url", connectionString);
                conSet.saveConnectionProperties();
            }
        }
        this.dispose();
    }//GEN-LAST:event_okButtonActionPerformed

    void restoreDefaults(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_restoreDefaultsButtonActionPerformed
        // Only the database path is reset; the host keeps what was typed, and nothing is saved
        // until OK.
        dbPathField.setText(ProgramOptions.dbPath);
    }//GEN-LAST:event_restoreDefaultsButtonActionPerformed

    final void testConnection(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_testConnectionButtonActionPerformed
        ConnectionSettings conSet = new ConnectionSettings();
        // Depends on ConnectionSettings.isServerUsed(), not on the radio selection; when it
        // reports false, nothing is tested and the status label is left as it was.
        if (conSet.isServerUsed()) {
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

    final void onServerAction(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_serverRadioActionPerformed
    }//GEN-LAST:event_serverRadioActionPerformed

    void onEmbeddedToggled(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_embeddedRadioItemStateChanged
        // Called for both the select and the deselect event of this radio; reading serverRadio
        // instead of the event ties the result to the current selection.
        setFieldsEnabled(serverRadio.isSelected());
    }//GEN-LAST:event_embeddedRadioItemStateChanged

    void onServerToggled(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_serverRadioItemStateChanged
        // Same recomputation as onEmbeddedToggled, so whichever radio's event arrives last leaves
        // the controls matching serverRadio.
        setFieldsEnabled(serverRadio.isSelected());
    }//GEN-LAST:event_serverRadioItemStateChanged

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton testConnectionButton;
    private javax.swing.JButton restoreDefaultsButton;
    private javax.swing.JButton okButton;
    private javax.swing.ButtonGroup modeGroup;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JSeparator middleSeparator;
    private javax.swing.JSeparator lowerSeparator;
    private javax.swing.JSeparator upperSeparator;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel hostHintLabel;
    private javax.swing.JLabel dbPathLabel;
    private javax.swing.JRadioButton embeddedRadio;
    private javax.swing.JRadioButton serverRadio;
    private javax.swing.JTextField serverIpField;
    private javax.swing.JTextField dbPathField;
    // End of variables declaration//GEN-END:variables

}
