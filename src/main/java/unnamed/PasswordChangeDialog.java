/*
 * Shows a fixed-size form with old, new and repeat password fields and an OK button whose listener
 * calls onOk. onOk compares the old password with the one held by the PassKeeper singleton. It
 * rejects a blank new password or a repeat that does not match, showing a message box. Otherwise
 * it stores the new password, saves the keeper and closes the dialog. Any failed check leaves the
 * dialog open with the typed values in place.
 */
package unnamed;

import zenvator.options.admin.PassKeeper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;

public class PasswordChangeDialog extends javax.swing.JDialog
{
	private JFrame parentFrame;

    /**
     * The parent is cast to JFrame to own the message boxes, so a Frame that is not a JFrame
     * throws ClassCastException here; null passes the cast.
     */
    public PasswordChangeDialog(java.awt.Frame parent, boolean modal)
	{
        super(parent, modal);
        initComponents();
        SUtil.setCenter(this);
		parentFrame = (JFrame)parent;
    }
	
    @SuppressWarnings("unchecked")
    private void initComponents()
	{
        oldPasswordField = new JPasswordField();
        oldPasswordLabel = new JLabel();
        titleLabel = new JLabel();
        newPasswordField = new JPasswordField();
        newPasswordLabel = new JLabel();
        repeatPasswordField = new JPasswordField();
        repeatPasswordLabel = new JLabel();
        okButton = new JButton();
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setMinimumSize(new Dimension(310, 310));
        this.setResizable(false);
        this.getContentPane().setLayout(new AbsoluteLayout());
        oldPasswordField.setFont(new Font("Tahoma", 0, 12));
        this.getContentPane().add(oldPasswordField, new AbsoluteConstraints(20, 80, 261, -1));
        oldPasswordLabel.setFont(new Font("Tahoma", 0, 12));
        oldPasswordLabel.setText("Старый пароль");
        this.getContentPane().add(oldPasswordLabel, new AbsoluteConstraints(20, 60, -1, -1));
        titleLabel.setFont(new Font("Tahoma", 0, 18));
        titleLabel.setText("Смена пароля");
        this.getContentPane().add(titleLabel, new AbsoluteConstraints(20, 10, 130, 30));
        newPasswordField.setFont(new Font("Tahoma", 0, 12));
        this.getContentPane().add(newPasswordField, new AbsoluteConstraints(20, 140, 261, -1));
        newPasswordLabel.setFont(new Font("Tahoma", 0, 12));
        newPasswordLabel.setText("Новый пароль");
        this.getContentPane().add(newPasswordLabel, new AbsoluteConstraints(20, 120, -1, -1));
        repeatPasswordField.setFont(new Font("Tahoma", 0, 12));
        this.getContentPane().add(repeatPasswordField, new AbsoluteConstraints(20, 190, 261, -1));
        repeatPasswordLabel.setFont(new Font("Tahoma", 0, 12));
        repeatPasswordLabel.setText("Повтор пароля");
        this.getContentPane().add(repeatPasswordLabel, new AbsoluteConstraints(20, 170, -1, -1));
        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("OK");
        okButton.addActionListener(new PasswordChangeOkListener(this));
        this.getContentPane().add(okButton, new AbsoluteConstraints(180, 240, 100, -1));
        this.pack();
    }
	
    final void onOk(ActionEvent evt)
	{
		PassKeeper keeper = PassKeeper.getInstance();
		
		// The checks run in order and each failure returns at once, so only the first problem is
		// reported. The char arrays from getPassword are turned into strings for comparison.
		if (!new String(oldPasswordField.getPassword()).equals(keeper.getPass()))
		{
			SUtil.Msgbox(parentFrame, "Введен неправильный старый пароль!!");
			return;
		}

		String newPass = new String(newPasswordField.getPassword());
		String repeatPass = new String(repeatPasswordField.getPassword());
		// trim only rejects a password made of spaces alone, such as "   ". A non-blank password
		// such as " ab " is kept with its spaces.
		if (newPass.trim().isEmpty())
		{
			SUtil.Msgbox(parentFrame, "Неверный формат нового пароля");
			return;
		}
		if (!newPass.equals(repeatPass))
		{
			SUtil.Msgbox(parentFrame, "Повторный пароль не соответствует новому паролю");
			return;
		}
		
		// The keeper is updated before the static saveKeeper call, and the dialog closes only
		// after both.
		keeper.setPass(newPass);
		PassKeeper.saveKeeper();
		this.dispose();
    }
	
    private JButton okButton;
    private JLabel oldPasswordLabel;
    private JLabel titleLabel;
    private JLabel newPasswordLabel;
    private JLabel repeatPasswordLabel;
    private JPasswordField newPasswordField;
    private JPasswordField repeatPasswordField;
    private JPasswordField oldPasswordField;
}
