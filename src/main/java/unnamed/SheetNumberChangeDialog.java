/*
 * Dialog that renames an existing sick-leave sheet. showFor fills in the old number and opens the
 * dialog, and the OK button runs submit. submit checks only that the new number is well formed and
 * not yet accepted; a failure shows the message and keeps the dialog open. Otherwise replaceSheet
 * loads the sheet by its old number, writes the new number and saves it through BlankDao. On a
 * successful save it hands the refreshed row to the listener, and then the dialog closes.
 */
package unnamed;

import zenvator.entity.Blank;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.UniversalDialog;

public class SheetNumberChangeDialog extends JPanel {

    private UniversalDialog dialog;
    private InterformListener listener;
    
    /** Creates new form SheetNumberChangeDialog */
    public SheetNumberChangeDialog(JFrame frame, InterformListener listener) {
        // The form is built before the panel is added to the 520x400 UniversalDialog.
        initComponents();
        dialog = new UniversalDialog(frame, true, 520, 400);
        this.listener = listener;
        dialog.add(this);
    }

    
    //--- graphical components
    
    private void initComponents() {
        
        titleLabel = new JLabel();
        newNumberHintLabel = new JLabel();
        errorLabel = new JLabel();
        oldNumberHintLabel = new JLabel();
        okButton = new JButton();
        separator = new JSeparator();
        newNumberField = new NumericTextField();
        oldNumberField = new NumericTextField();

        setMinimumSize(new Dimension(500, 370));
        setPreferredSize(new Dimension(540, 370));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 16));
        titleLabel.setForeground(new Color(0, 0, 102));
        titleLabel.setText("<html>Смена номера листка нетрудоспособности</html>\n");
        add(titleLabel, new AbsoluteConstraints(30, 30, 390, -1));

        newNumberHintLabel.setFont(new Font("Tahoma", 0, 12));
        newNumberHintLabel.setText("<html>Введите новый номер листка нетрудоспособности</html>");
        add(newNumberHintLabel, new AbsoluteConstraints(30, 150, 237, 35));

        errorLabel.setFont(new Font("Tahoma", 0, 16));
        errorLabel.setForeground(new Color(204, 0, 0));
        add(errorLabel, new AbsoluteConstraints(30, 230, 450, 60));

        oldNumberHintLabel.setFont(new Font("Tahoma", 0, 12));
        oldNumberHintLabel.setText("<html>Старый номер листка нетрудоспособности</html>");
        add(oldNumberHintLabel, new AbsoluteConstraints(30, 70, 270, 35));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("\u041e\u041a");
        okButton.addActionListener(new SheetNumberOkListener(this));
        add(okButton, new AbsoluteConstraints(150, 320, 210, 30));

        add(separator, new AbsoluteConstraints(30, 300, 450, 10));
        add(newNumberField, new AbsoluteConstraints(30, 190, -1, -1));
        add(oldNumberField, new AbsoluteConstraints(30, 110, -1, -1));
    }
    
    void onOkClicked(ActionEvent evt) {
        submit();
    }
    
    //--- public methods
    
    public void showFor(String oldNumber) {
        // The old number comes only from this argument, and replaceSheet later looks up the sheet
        // by this text.
        oldNumberField.setText(oldNumber);
        dialog.setVisible(true);
    }
    
    //--- helpers
    
    public void submit() {
        // The old-number field is not validated here; only the new number goes through the format
        // and existence checks.
        SickLeaveNumber newNumber = new SickLeaveNumber(newNumberField.getText());
        
        if(!newNumber.validate()) {
            showError("Новый номер листка нетрудоспособности - " + newNumber.getErrorMessage().toLowerCase());
            return;
        }
        
        if(newNumber.isAccepted()) {
            showError("Листок нетрудоспособности с №" + newNumberField.getText() + " уже существует");
            return;
        }
            
        replaceSheet(newNumberField.getText());
    }

    /**
     * Changes the number on the loaded entity and saves it. The listener is notified only when
     * saveOrUpdateBlank returns true, but the dialog is disposed in either case.
     */
    private void replaceSheet(String newNumber) {
        BlankDao dao = new BlankDao();
        Blank blank = dao.findBlankByNumber(oldNumberField.getText());
        blank.setNumberSickList(newNumber);
        
        if(dao.saveOrUpdateBlank(blank))
            listener.action(SickListRowFactory.toSickListRow(blank));
        
        dialog.dispose();
    }

    /**
     * There is no saved flag here; an error only updates the label and the dialog stays open.
     */
    private void showError(String error) {
        this.errorLabel.setText("<html>" + error + "</html>");
    }
    
    
    private JButton okButton;
    private JLabel titleLabel;
    private JLabel newNumberHintLabel;
    private JLabel oldNumberHintLabel;
    private JSeparator separator;
    private NumericTextField newNumberField;
    private NumericTextField oldNumberField;
    private JLabel errorLabel;
    
}
