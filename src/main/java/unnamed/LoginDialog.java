/*
 * Lets the user log in or out as administrator and, while logged in, choose the startup login mode
 * and the client base, both stored in the PassKeeper singleton. The constructor reads PassKeeper
 * into the controls through updateAuthState and loadKeeperState; toggleAdmin changes the admin
 * flag after checking a password from PasswordDialog; onOk writes the radio and client choices
 * back to PassKeeper only when admin, then closes. Controls call in through small same-package
 * listener classes that hold this dialog. updateAuthState keeps the settings controls enabled only
 * while admin, matching onOk ignoring them otherwise.
 */
package unnamed;

import zenvator.entity.Marker;
import zenvator.options.admin.PassKeeper;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

import ru.medsoftpro.util.SUtil;

public class LoginDialog extends JDialog {

    private JFrame parentFrame;
    private JButton changePasswordButton;
    private ButtonGroup buttonGroup;
    private JButton loginButton;
    private JButton okButton;
    private JCheckBox allClientsCheckBox;
    private JComboBox clientComboBox;
    private JLabel titleLabel;
    private JSeparator topSeparator;
    private JSeparator middleSeparator;
    private JSeparator bottomSeparator;
    private JLabel startupLabel;
    private JLabel clientBaseLabel;
    private JLabel statusLabel;
    private JRadioButton userRadio;
    private JRadioButton passRadio;
    private JRadioButton adminRadio;

    /**
     * Creates new form LoginDialog
     */
    public LoginDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The cast requires a JFrame or null parent; parentFrame then owns the password,
        // change-password and message dialogs.
        parentFrame = (JFrame) parent;
        SUtil.setCenter(this);

        ClientComboModel clientModel = new ClientComboModel(this);
        // Replaces the design-time string model set in initComponents, so the combo shows markers
        // and its selected item is a Marker, as onOk and loadKeeperState expect when they cast it.
        clientComboBox.setModel(clientModel);
        // Grouping makes the three radios mutually exclusive, so onOk sees at most one of them
        // selected.
        buttonGroup.add(userRadio);
        buttonGroup.add(passRadio);
        buttonGroup.add(adminRadio);

        PassKeeper keeper = PassKeeper.getInstance();
        // Runs before loadKeeperState while allClientsCheckBox is still unchecked, so an admin
        // gets an enabled combo here; loadKeeperState disables it again when the saved client code
        // is null.
        updateAuthState(keeper.isAdmin());
        loadKeeperState(keeper);
    }

    /**
     * Updates the login interface based on authorization state
     *
     * @param authorized authorization state;
     */
    private void updateAuthState(boolean authorized) {
        // status
        if (authorized) {
            statusLabel.setText("Вы авторизованы как администратор");
            loginButton.setText("Разлогинится");
        } else {
            statusLabel.setText("Для входа в систему в качестве адинистратора авторизуйтесь");
            loginButton.setText("Авторизоваться");
        }

        // interface
        clientBaseLabel.setEnabled(authorized);
        // For example, admin with all clients checked gives true && false, a disabled combo; a
        // non-admin always gets a disabled combo.
        clientComboBox.setEnabled(authorized && !allClientsCheckBox.isSelected());
        startupLabel.setEnabled(authorized);
        userRadio.setEnabled(authorized);
        passRadio.setEnabled(authorized);
        adminRadio.setEnabled(authorized);
        allClientsCheckBox.setEnabled(authorized);
    }

    /**
     * Selects the radio whose PassKeeper constant equals the saved entering mode, leaving all
     * unselected if none matches, then restores the client choice: a null code means all clients,
     * otherwise the matching marker is preselected.
     */
    private void loadKeeperState(PassKeeper keeper) {
        // entering state
        if (keeper.getEntering().equals(PassKeeper.LOGIN_ADMIN)) {
            adminRadio.setSelected(true);
        }
        if (keeper.getEntering().equals(PassKeeper.LOGIN_PASS)) {
            passRadio.setSelected(true);
        }
        if (keeper.getEntering().equals(PassKeeper.LOGIN_USER)) {
            userRadio.setSelected(true);
        }

        // client state
        Integer clientCode = keeper.getClientCode();
        ClientComboModel model = (ClientComboModel) clientComboBox.getModel();
        // No stored client code stands for all clients, so the checkbox is ticked and the combo
        // disabled here directly, since setSelected fires no action event for onAllClientsToggled.
        if (clientCode == null) {
            allClientsCheckBox.setSelected(true);
            clientComboBox.setEnabled(false);
        } else {
            allClientsCheckBox.setSelected(false);
            // If no loaded marker has this id, the combo keeps no selection and onOk would store
            // null.
            model.selectMarker(clientCode);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        titleLabel = new javax.swing.JLabel();
        topSeparator = new javax.swing.JSeparator();
        startupLabel = new javax.swing.JLabel();
        middleSeparator = new javax.swing.JSeparator();
        changePasswordButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        userRadio = new javax.swing.JRadioButton();
        adminRadio = new javax.swing.JRadioButton();
        passRadio = new javax.swing.JRadioButton();
        clientBaseLabel = new javax.swing.JLabel();
        loginButton = new javax.swing.JButton();
        bottomSeparator = new javax.swing.JSeparator();
        clientComboBox = new javax.swing.JComboBox<>();
        statusLabel = new javax.swing.JLabel();
        allClientsCheckBox = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(455, 415));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        titleLabel.setText("Авторизация");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 340, 30));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 430, 10));

        startupLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        startupLabel.setText("Поведение при запуске приложения");
        getContentPane().add(startupLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 290, 20));
        getContentPane().add(middleSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 430, 10));

        changePasswordButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        changePasswordButton.setText("Сменить пароль...");
        changePasswordButton.addActionListener(new unnamed.ChangePasswordListener(this));
        getContentPane().add(changePasswordButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 180, -1));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("Готово");
        okButton.addActionListener(new unnamed.LoginOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 350, 120, -1));

        userRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        userRadio.setText("авторизоваться как пользователь");
        getContentPane().add(userRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 430, -1));

        adminRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        adminRadio.setText("авторизоваться как администратор, без запроса пароля");
        adminRadio.addActionListener(new unnamed.AdminRadioListener(this));
        getContentPane().add(adminRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 430, -1));

        passRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        passRadio.setText("запрашивать пароль администратора");
        getContentPane().add(passRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 430, -1));

        clientBaseLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        clientBaseLabel.setText("Выберите клиентскую базу");
        getContentPane().add(clientBaseLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 180, 20));

        loginButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        loginButton.setText("Разлогиниться");
        // The same button logs in or out; updateAuthState relabels it from the current admin
        // state, overriding the text set here.
        loginButton.addActionListener(new unnamed.AdminToggleListener(this));
        getContentPane().add(loginButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 180, -1));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 430, 10));

        clientComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Placeholder items only; the constructor swaps in a ClientComboModel as soon as
        // initComponents returns.
        clientComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Все листки", "Больница А", "Больница Б", "Больница В" }));
        clientComboBox.setName("CMB_CLIENT"); // NOI18N
        getContentPane().add(clientComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 430, 20));

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        statusLabel.setText("Вы авторизованы");
        getContentPane().add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 420, 20));

        allClientsCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        allClientsCheckBox.setText("Все листки нетрудоспособности");
        allClientsCheckBox.addActionListener(new unnamed.AllClientsListener(this));
        getContentPane().add(allClientsCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 270, 240, -1));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void openChangePassword(ActionEvent evt) {
        // Parented to the main frame rather than to this dialog; being modal, setVisible blocks
        // until it closes, and nothing is read back afterwards.
        PasswordChangeDialog dialog = new PasswordChangeDialog(parentFrame, true);
        dialog.setVisible(true);

    }

    final void toggleAdmin(java.awt.event.ActionEvent evt) {
        PassKeeper keeper = PassKeeper.getInstance();
        // When already logged in, logging out needs no password and is saved at once.
        if (keeper.isAdmin()) {
            keeper.setAdmin(false);
            updateAuthState(false);
            PassKeeper.saveKeeper();
        } else {
            PasswordDialog pdial = new PasswordDialog(parentFrame, true);
            // Modal, so this blocks until the password dialog closes, before its result is read.
            pdial.setVisible(true);
            String pass = pdial.getPassword();
            // Null is treated as cancel: the state, labels and PassKeeper stay untouched.
            if (pass == null) {
                return;
            }
            // Compared with String.equals against the stored password; only a match sets admin and
            // saves.
            if (pass.equals(keeper.getPass())) {
                keeper.setAdmin(true);
                updateAuthState(true);
                PassKeeper.saveKeeper();
            } else {
                SUtil.Msgbox(parentFrame, "Пароль неверный");
                // A wrong password leaves admin false and saves nothing; this call only refreshes
                // the labels and controls.
                updateAuthState(false);
            }
        }
    }

    final void onOk(java.awt.event.ActionEvent evt) {
        PassKeeper keeper = PassKeeper.getInstance();
        // Non-admins cannot change settings: their controls are disabled, nothing is written, and
        // the dialog simply closes.
        if (keeper.isAdmin()) {
            // entering
            keeper.setEntering(PassKeeper.LOGIN_USER);
            // The LOGIN_USER set just above is the fallback when no radio is selected, for example
            // when loadKeeperState matched none; the group lets at most one of these checks apply.
            if (userRadio.isSelected()) {
                keeper.setEntering(PassKeeper.LOGIN_USER);
            }
            if (passRadio.isSelected()) {
                keeper.setEntering(PassKeeper.LOGIN_PASS);
            }
            if (adminRadio.isSelected()) {
                keeper.setEntering(PassKeeper.LOGIN_ADMIN);
            }
            // client
            ClientComboModel model = (ClientComboModel) clientComboBox.getModel();
            // A null client code means all clients, the same rule loadKeeperState reads back; null
            // is also stored when nothing is chosen in the combo.
            if (allClientsCheckBox.isSelected() || model.getSelectedItem() == null) {
                keeper.setClientCode(null);
            } else {
                keeper.setClientCode(((Marker) model.getSelectedItem()).getId());
            }

            // Saved only on this path; any change to the admin flag itself is saved by toggleAdmin
            // when it happens.
            PassKeeper.saveKeeper();
        }

        dispose();
    }

    final void onAdminSelected(java.awt.event.ActionEvent evt) {

    }

    final void onAllClientsToggled(ActionEvent evt) {
        // Reached through clicks on the checkbox, which is enabled only while admin; the combo is
        // enabled exactly when the box is unchecked.
        if (allClientsCheckBox.isSelected()) {
            clientComboBox.setEnabled(false);
        } else {
            clientComboBox.setEnabled(true);
        }
    }

}
