/*
 * Swing form step for a sick-leave sheet issued for a secondary job. The user enters the new sheet
 * number and the number of the sheet from the main workplace. The flow matches the duplicate step:
 * setVisible resets the fields and refills the main number from setPreviousNumber. This step has
 * no reason selector. Validation adds a database lookup of the main sheet, whose place code
 * decides whether the step can be saved. The caller reads isSaved after validateInput before
 * taking the numbers.
 */
package unnamed;

import zenvator.entity.Blank;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class SecondaryJobSheetPanel extends JPanel implements SheetStep {
    
    /**
     * True only after a validateInput call in which every check passed. Only showError sets it
     * back to false.
     */
    private boolean saved = false;
    /**
     * Main-sheet number given by the caller. It is refilled into the main-number field on every
     * setVisible call and restore click.
     */
    private String previousNumber;
    
    /** Creates new form SecondaryJobSheetPanel */
    public SecondaryJobSheetPanel() {
        initComponents();
    }
    
    private void initComponents() {
        
        titleLabel = new JLabel();
        subtitleLabel = new JLabel();
        errorLabel = new JLabel();
        hintLabel = new JLabel();
        restorePreviousButton = new JButton();
        originalNumberField = new NumericTextField();
        newNumberField = new NumericTextField();

        setPreferredSize(new Dimension(540, 350));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 16));
        titleLabel.setForeground(new Color(0, 51, 204));
        titleLabel.setText("<html>Листок нетрудоспособности на работу по совместительству</html>");
        add(titleLabel, new AbsoluteConstraints(30, 30, 400, 50));

        subtitleLabel.setFont(new Font("Tahoma", 0, 12));
        subtitleLabel.setText("<html>Введите номер нового листка нетрудоспособности на место работы по совместительству</html>");
        add(subtitleLabel, new AbsoluteConstraints(30, 90, 340, 35));

        errorLabel.setFont(new Font("Tahoma", 0, 16));
        errorLabel.setForeground(new Color(204, 0, 0));
        add(errorLabel, new AbsoluteConstraints(30, 240, 420, 60));

        hintLabel.setFont(new Font("Tahoma", 0, 12));
        hintLabel.setText("<html>Введите номер листка нетрудоспособности, выданного по основному месту работы</html>");
        add(hintLabel, new AbsoluteConstraints(30, 160, 330, 35));

        restorePreviousButton.setText("внести выбранный");
        restorePreviousButton.addActionListener(new SecondaryJobButtonListener(this));
        add(restorePreviousButton, new AbsoluteConstraints(180, 200, 130, -1));

        add(originalNumberField, new AbsoluteConstraints(30, 200, -1, -1));
        add(newNumberField, new AbsoluteConstraints(30, 130, -1, -1));
    }
    
    void restorePrevious(ActionEvent evt) {
        originalNumberField.setText(this.previousNumber);
    }

    @Override
    public void setVisible(boolean aFlag) {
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
        // Returns null, where the duplicate step returns the reason index.
        return null;
    }

    @Override
    public void validateInput() {
        SickLeaveNumber newNumber = new SickLeaveNumber(newNumberField.getText());
        SickLeaveNumber origNumber = new SickLeaveNumber(originalNumberField.getText());

        if(!newNumber.validate()) {
            showError("Номер нового листка - " + newNumber.getErrorMessage().toLowerCase());
            return;
        }

        if(!origNumber.validate()) {
            showError("Номер дублируемого листка - " + origNumber.getErrorMessage().toLowerCase());
            return;
        }

        if(newNumber.isAccepted()) {
            showError("Листок нетрудоспособности №" + newNumberField.getText() + " уже существует");
            return;
        }

        if(!origNumber.isAccepted()) {
            showError("Невозможно создать так как, не существует листка нетрудоспособности по основному месту работы с номером "
                    + originalNumberField.getText());
            return;
        }
        
        // Looked up by the main-number text only after isAccepted passed for it. The result feeds
        // both place-code checks.
        Blank origBlank = new BlankDao().findBlankByNumber(originalNumberField.getText());
        // Place code 3 is rejected. Its message reports that the main sheet is itself marked as
        // issued for a secondary job.
        if(TextUtils.getPlaceCode(origBlank) == 3) {
            showError("Номер листка нетрудоспособности по основному месту работы (" + originalNumberField.getText()
                    + ") отмечен как выданный по совместительству ");
            return;
        }
        
        // Place code 7 is rejected. Its message reports that the main sheet records the patient as
        // registered with the employment service. Any other code, for example 1, falls through to
        // saved = true.
        if(TextUtils.getPlaceCode(origBlank) == 7) {
            showError("В листке нетрудоспособности по основному месту работы (" + originalNumberField.getText() + ") указано,"
                    + " что пациент состоит на учете в службе занятости ");
            return;
        }

        saved = true;
    }

    /**
     * Shows the message in the red label as HTML and resets saved, so a failing retry undoes an
     * earlier pass.
     */
    private void showError(String error) {
        this.errorLabel.setText("<html>" + error + "</html>");
        saved = false;
    }

    @Override
    public int getType() {
        return 3;
    }
    
    @Override
    public void setPreviousNumber(String number) {
        this.previousNumber = number;
    }

    @Override
    public void clearFields() {
        // Clears both number fields but leaves the error label as it is.
        newNumberField.setText("");
        originalNumberField.setText("");
    }

    private JButton restorePreviousButton;
    private JLabel titleLabel;
    private JLabel subtitleLabel;
    private JLabel hintLabel;
    private NumericTextField newNumberField;
    private NumericTextField originalNumberField;
    private JLabel errorLabel;
    
}
