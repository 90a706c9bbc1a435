/*
 * Builds the dialog for entering a doctor's surname, name, patronymic, identification number and
 * post, laid out with absolute coordinates. Each component gets a name (SURNAME, NAME, PATRONYMIC,
 * NUMBER_ST, POST, BTN_OK) so code working through ComponentsManager can reach it. The controller
 * finds BTN_OK this way and attaches the OK handler there, not here. Each of the three name fields
 * gets a CapitalizeDocumentFilter on its document and a key listener that hands every typed key to
 * TextUtils.uppercaseKeyInput.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class DoctorEditDialog extends JDialog {
    private JButton okButton;
    private JLabel titleLabel;
    private JLabel surnameLabel;
    private JLabel nameLabel;
    private JLabel postLabel;
    private JLabel numberStLabel;
    private JLabel patronymicLabel;
    private JTextField postField;
    private JTextField numberStField;
    private JTextField nameField;
    private JTextField patronymicField;
    private JTextField surnameField;

    public DoctorEditDialog(Frame frame, boolean modal) {
        super(frame, modal);
        // The fields are created in initComponents, so it must run before the document filters
        // below are set; otherwise the field references would still be null.
        initComponents();
        ((AbstractDocument) this.surnameField.getDocument()).setDocumentFilter(new CapitalizeDocumentFilter());
        ((AbstractDocument) this.nameField.getDocument()).setDocumentFilter(new CapitalizeDocumentFilter());
        ((AbstractDocument) this.patronymicField.getDocument()).setDocumentFilter(new CapitalizeDocumentFilter());
    }

    private void initComponents() {
        this.surnameField = new JTextField();
        this.titleLabel = new JLabel();
        this.nameField = new JTextField();
        this.surnameLabel = new JLabel();
        this.nameLabel = new JLabel();
        this.postLabel = new JLabel();
        this.postField = new JTextField();
        this.numberStLabel = new JLabel();
        this.numberStField = new JTextField();
        this.patronymicField = new JTextField();
        this.patronymicLabel = new JLabel();
        this.okButton = new JButton();
        // Closing disposes the dialog. The controller shows the same instance again with
        // setVisible(true), which Swing allows after dispose.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(320, 275));
        setResizable(false);
        // Each AbsoluteConstraints gives x, y, width and height in pixels, and -1 leaves that
        // dimension at the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());
        // Font style 0 is Font.PLAIN.
        this.surnameField.setFont(new Font("Tahoma", 0, 12));
        this.surnameField.setName("SURNAME");
        this.surnameField.addKeyListener(new SurnameKeyListener(this));
        // Entry fields start at x=80 and are 220 wide, so their right edges line up at x=300. Rows
        // step 30 pixels from y=50 to y=170.
        getContentPane().add(this.surnameField, new AbsoluteConstraints(80, 50, 220, -1));
        this.titleLabel.setFont(new Font("Tahoma", 0, 14));
        this.titleLabel.setText("Редактирование данных");
        getContentPane().add(this.titleLabel, new AbsoluteConstraints(10, 10, -1, -1));
        this.nameField.setFont(new Font("Tahoma", 0, 12));
        this.nameField.setName("NAME");
        this.nameField.addKeyListener(new NameKeyListener(this));
        getContentPane().add(this.nameField, new AbsoluteConstraints(80, 80, 220, -1));
        this.surnameLabel.setFont(new Font("Tahoma", 0, 12));
        this.surnameLabel.setText("фамилия");
        getContentPane().add(this.surnameLabel, new AbsoluteConstraints(10, 50, -1, 20));
        this.nameLabel.setFont(new Font("Tahoma", 0, 12));
        this.nameLabel.setText("имя");
        getContentPane().add(this.nameLabel, new AbsoluteConstraints(10, 80, -1, 20));
        this.postLabel.setFont(new Font("Tahoma", 0, 12));
        this.postLabel.setText("должность");
        getContentPane().add(this.postLabel, new AbsoluteConstraints(10, 170, -1, 20));
        this.postField.setFont(new Font("Tahoma", 0, 12));
        this.postField.setName("POST");
        this.postField.addActionListener(new PostActionListener(this));
        getContentPane().add(this.postField, new AbsoluteConstraints(80, 170, 220, -1));
        this.numberStLabel.setFont(new Font("Tahoma", 0, 12));
        this.numberStLabel.setText("идентификационный номер");
        getContentPane().add(this.numberStLabel, new AbsoluteConstraints(10, 140, -1, 20));
        this.numberStField.setFont(new Font("Tahoma", 0, 12));
        this.numberStField.setName("NUMBER_ST");
        this.numberStField.addActionListener(new NumberStActionListener(this));
        // This field starts at x=190 with width 110, so it still ends at x=300 while leaving room
        // for its longer label.
        getContentPane().add(this.numberStField, new AbsoluteConstraints(190, 140, 110, -1));
        this.patronymicField.setFont(new Font("Tahoma", 0, 12));
        this.patronymicField.setName("PATRONYMIC");
        this.patronymicField.addKeyListener(new PatronymicKeyListener(this));
        getContentPane().add(this.patronymicField, new AbsoluteConstraints(80, 110, 220, -1));
        this.patronymicLabel.setFont(new Font("Tahoma", 0, 12));
        this.patronymicLabel.setText("отчество");
        getContentPane().add(this.patronymicLabel, new AbsoluteConstraints(10, 110, -1, 20));
        this.okButton.setText("OK");
        this.okButton.setName("BTN_OK");
        // The button ends at x=300 like the fields and gets its listener from the controller
        // through the name BTN_OK.
        getContentPane().add(this.okButton, new AbsoluteConstraints(150, 210, 150, -1));
        pack();
    }

    void onPostAction(ActionEvent actionEvent) {
    }

    void onNumberStAction(ActionEvent actionEvent) {
    }

    /**
     * Runs for keyTyped events only, through SurnameKeyListener; the name and patronymic handlers
     * below work the same way.
     */
    void onSurnameKeyTyped(KeyEvent keyEvent) {
        TextUtils.uppercaseKeyInput(keyEvent);
    }

    void onNameKeyTyped(KeyEvent keyEvent) {
        TextUtils.uppercaseKeyInput(keyEvent);
    }

    final void onPatronymicKeyTyped(KeyEvent keyEvent) {
        TextUtils.uppercaseKeyInput(keyEvent);
    }
}
