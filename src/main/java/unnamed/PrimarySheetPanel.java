/*
 * Collects one number for a primary sheet, which has no predecessor and no start date.
 * validateInput checks the number's format and that it is not already accepted. It shows the first
 * failure in red and sets the flag that isSaved reports.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Панель создания первичного листка
 */
public class PrimarySheetPanel extends JPanel implements SheetStep {

  private boolean saved = false;
  private JLabel titleLabel;
  private JLabel hintLabel;
  private NumericTextField numberField;
  private JLabel errorLabel;

  public PrimarySheetPanel() {
    initComponents();
  }

  private void initComponents() {
    titleLabel = new JLabel();
    hintLabel = new JLabel();
    errorLabel = new JLabel();
    numberField = new NumericTextField();

    this.setMinimumSize(new java.awt.Dimension(540, 350));
    this.setPreferredSize(new java.awt.Dimension(540, 350));
    this.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    titleLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
    titleLabel.setForeground(new java.awt.Color(0, 51, 204));
    titleLabel.setText("Первичный листок нетрудоспособности");
    this.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 380, -1));

    hintLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
    hintLabel.setText("<html>Введите номер листка нетрудоспособности</html>");
    this.add(hintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, 237, 35));

    errorLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
    errorLabel.setForeground(new java.awt.Color(204, 0, 0));
    this.add(errorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, 420, 90));
    this.add(numberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));
  }

  @Override
  public void setVisible(boolean aFlag) {
    errorLabel.setText("");
    numberField.setText("");
    numberField.requestFocusInWindow();
    super.setVisible(aFlag);
  }

  @Override
  public JPanel getPanel() {
    return this;
  }

  @Override
  public boolean isSaved() {
    return saved;
  }

  @Override
  public String getNumber() {
    return numberField.getText();
  }

  @Override
  public String getPreviousNumber() {
    return null;
  }

  @Override
  public Object getStartDate() {
    return null;
  }

  @Override
  public void validateInput() {
    SickLeaveNumber number = new SickLeaveNumber(numberField.getText());
    if (!number.validate()) {
      showError(number.getErrorMessage());
      return;
    }
    if (number.isAccepted()) {
      showError("Листок нетрудоспособности с этим номером уже есть в базе данных.");
      return;
    }

    saved = true;
  }

  private void showError(String errorMessage) {
    errorLabel.setText("<html>" + errorMessage + "</html>");
    saved = false;

  }

  @Override
  public int getType() {
    return 1;
  }

  /**
   * SickSheetDialog calls this on whichever panel was chosen, so it must exist even though this
   * panel ignores the number.
   */
  @Override
  public void setPreviousNumber(String previousNumber) {
    // do nothing
  }

  @Override
  public void clearFields() {
    numberField.setText("");
  }
}
