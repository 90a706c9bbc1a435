/*
 * initComponents builds the widgets, then the dialog is centred. The OK button and Enter in the
 * field each reach onOk through a PasswordOkListener; onOk stores the typed text and disposes the
 * dialog, after which the caller reads getPassword.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

/**
 * Modal dialog asking for the administrator password. getPassword is null when the dialog was
 * closed without pressing OK.
 */
public class PasswordDialog extends javax.swing.JDialog {

    private String password;

    public PasswordDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        SUtil.setCenter(this);
    }

    /**
     * Replaces the default prompt «Введите пароль» that initComponents sets.
     */
    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    public String getPassword() {
        return password;
    }

    private void initComponents() {
        messageLabel = new JLabel();
        passwordField = new JPasswordField();
        okButton = new JButton();
        // Closing the window only disposes it; onOk does not run, so password keeps its null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Пароль");
        setMinimumSize(new Dimension(310, 160));
        setResizable(false);
        // AbsoluteLayout places each widget at the fixed position and width of its
        // AbsoluteConstraints.
        getContentPane().setLayout(new AbsoluteLayout());
        messageLabel.setFont(new Font("Tahoma", 0, 12));
        messageLabel.setText("Введите пароль");
        getContentPane().add(messageLabel, new AbsoluteConstraints(20, 15, 261, -1));
        passwordField.setFont(new Font("Tahoma", 0, 12));
        passwordField.addActionListener(new PasswordOkListener(this));
        getContentPane().add(passwordField, new AbsoluteConstraints(20, 40, 261, -1));
        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("OK");
        okButton.addActionListener(new PasswordOkListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(180, 80, 100, -1));
        pack();
    }

    final void onOk(ActionEvent evt) {
        // An empty field gives an empty string, not null, so a caller can tell an empty entry from
        // a closed dialog.
        password = new String(passwordField.getPassword());
        dispose();
    }

    private JLabel messageLabel;
    private JPasswordField passwordField;
    private JButton okButton;
}
