/*
 * Swing form step for issuing a duplicate sick-leave sheet: the user picks a reason, enters the
 * new sheet number and enters the number of the sheet being replaced. Each setVisible call resets
 * the inputs and refills the replaced number from the value last given to setPreviousNumber. The
 * restore button can also reapply that value. The caller runs validateInput, then checks isSaved
 * before reading the numbers and the reason index through the SheetStep getters.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class DuplicateSheetPanel extends JPanel implements SheetStep {
    
    /**
     * Result of the last validateInput call. It becomes true only when every check passes, and
     * only showError sets it back to false, so it stays true until a later validation fails.
     */
    private boolean saved = false;
    /**
     * Number supplied through setPreviousNumber. It is null until then and is copied into the
     * replaced-number field on every setVisible call and restore click.
     */
    private String previousNumber;
    
    /** Creates new form DuplicateSheetPanel */
    public DuplicateSheetPanel() {
        initComponents();
    }
    
    /**
     * Places the widgets at absolute pixel positions in a 540x350 panel. A width or height of -1
     * keeps the component's preferred size.
     */
    private void initComponents() {
        
        titleLabel = new JLabel();
        newNumberHintLabel = new JLabel();
        errorLabel = new JLabel();
        replacementHintLabel = new JLabel();
        restorePreviousButton = new JButton();
        originalNumberField = new NumericTextField();
        newNumberField = new NumericTextField();
        reasonLabel = new JLabel();
        statusComboBox = new JComboBox<String>();

        setPreferredSize(new Dimension(540, 350));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 16));
        titleLabel.setForeground(new Color(0, 51, 204));
        titleLabel.setText("<html>Дубликат листка нетрудоспособности</html> ");
        add(titleLabel, new AbsoluteConstraints(30, 20, 390, -1));

        newNumberHintLabel.setFont(new Font("Tahoma", 0, 12));
        newNumberHintLabel.setText("<html>Введите номер нового листка нетрудоспособности (дубликата)</html>");
        add(newNumberHintLabel, new AbsoluteConstraints(30, 115, 330, 30));

        errorLabel.setFont(new Font("Tahoma", 0, 16));
        errorLabel.setForeground(new Color(204, 0, 0));
        add(errorLabel, new AbsoluteConstraints(30, 250, 420, 60));

        replacementHintLabel.setFont(new Font("Tahoma", 0, 12));
        replacementHintLabel.setText("<html>Введите номер заменяемого листка нетрудоспособности</html>");
        add(replacementHintLabel, new AbsoluteConstraints(30, 180, 330, 40));

        restorePreviousButton.setText("внести выбранный");
        restorePreviousButton.addActionListener(new DuplicateButtonListener(this));
        add(restorePreviousButton, new AbsoluteConstraints(180, 220, 130, -1));

        add(originalNumberField, new AbsoluteConstraints(30, 220, -1, -1));
        add(newNumberField, new AbsoluteConstraints(30, 150, -1, -1));

        reasonLabel.setFont(new Font("Tahoma", 0, 12));
        reasonLabel.setText("Причина выдачи дубликата");
        add(reasonLabel, new AbsoluteConstraints(30, 55, 310, 20));

        statusComboBox.setFont(new Font("Tahoma", 0, 12));
        // The reason choices are spoiled, lost and stolen. Their order matters because
        // getStartDate returns the selected index, not the text.
        statusComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "испорчен", "потерян", "похищен"}));
        statusComboBox.setName("CMB_STATUS");
        add(statusComboBox, new AbsoluteConstraints(30, 80, 170, -1));
    }
    
    void restorePrevious(ActionEvent evt) {
        originalNumberField.setText(this.previousNumber);
    }

    /**
     * Resets the form before delegating, when hiding as well as when showing. The reason returns
     * to the first entry, the new number and error are cleared, and the replaced number is
     * refilled. The saved flag is left as it is.
     */
    @Override
    public void setVisible(boolean aFlag) {
        statusComboBox.setSelectedIndex(0);
        newNumberField.setText("");
        originalNumberField.setText(previousNumber);
        errorLabel.setText("");
        newNumberField.requestFocusInWindow();
        super.setVisible(aFlag);
    }
    
    
    //--- implementation of SheetStep
    
    @Override
    public JPanel getPanel() {
        return this;
    }
    
    @Override
    public boolean isSaved() {
        return this.saved;
    }
    
    @Override
    public String getNumber() {
        return newNumberField.getText();
    }
    
    @Override
    public String getPreviousNumber() {
        return originalNumberField.getText();
    }

    @Override
    public Object getStartDate() {
        // Returns the selected reason index boxed as an Integer, for example 1 when "lost" is
        // chosen, rather than a date.
        return statusComboBox.getSelectedIndex();
    }

    @Override
    public void validateInput() {
        // The checks stop at the first failure. The format of the new number is checked before the
        // replaced number, and then existence is checked. For example, a well-formed new number
        // that isAccepted reports that the sheet already exists and never reaches the check on the
        // replaced number.
        SickLeaveNumber newNumber = new SickLeaveNumber(newNumberField.getText());
        SickLeaveNumber origNumber = new SickLeaveNumber(originalNumberField.getText());

        if(!newNumber.validate()) {
            showError("Номер нового листка нетрудоспособности - " + newNumber.getErrorMessage().toLowerCase());
            return;
        }

        if(!origNumber.validate()) {
            showError("Номер испорченного листка нетрудоспособности - " + origNumber.getErrorMessage().toLowerCase());
            return;
        }

        if(newNumber.isAccepted()) {
            showError("Листок нетрудоспособности №" + newNumberField.getText() + " уже существует");
            return;
        }

        if(!origNumber.isAccepted()) {
            showError("Невозможно создать дубликат, не существует первичного листка нетрудоспособности с номером "
                    + originalNumberField.getText());
            return;
        }

        saved = true;
    }

    /**
     * Wraps the message in html tags so long text wraps in the label. It also clears saved, so a
     * failing retry cancels an earlier success.
     */
    private void showError(String error) {
        this.errorLabel.setText("<html>" + error + "</html>");
        saved = false;
    }


    @Override
    public int getType() {
        return 15;
    }
    
    @Override
    public void setPreviousNumber(String number) {
        this.previousNumber = number;
    }

    @Override
    public void clearFields() {
        // Empties only the two number fields; the reason selection and the error label keep their
        // values.
        newNumberField.setText("");
        originalNumberField.setText("");
    }
    
    private JButton restorePreviousButton;
    private JLabel titleLabel;
    private JComboBox statusComboBox;
    private JLabel reasonLabel;
    private JLabel newNumberHintLabel;
    private JLabel replacementHintLabel;
    private NumericTextField newNumberField;
    private NumericTextField originalNumberField;
    private JLabel errorLabel;
    
}
