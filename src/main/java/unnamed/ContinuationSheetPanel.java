/*
 * Collects a new sheet number, the number of the sheet it continues and, when needed, a start
 * date, and checks them before the dialog reads them. validateInput sets the saved flag that
 * isSaved reports, and getNumber, getPreviousNumber and getStartDate are meant to be read only
 * after that flag is true. The number handed in through setPreviousNumber is not shown until the
 * add button copies it into the previous-number field. Each setVisible call clears every input and
 * the error line.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

/**
 * Панель создания продолжения листка
 */
public class ContinuationSheetPanel extends JPanel implements SheetStep {

  /**
   * Set only by validateInput and showError, and it keeps its last value until the next
   * validation.
   */
  private boolean saved = false;
  /**
   * Held from setPreviousNumber until the add button copies it into previousNumberField.
   */
  private String previousNumber;
  private JFrame owner;
  private JButton dateButton;
  private JButton addButton;
  private JLabel titleLabel;
  private JLabel newNumberLabel;
  private JLabel dateHintLabel;
  private JLabel previousNumberLabel;
  private SDataTextField startDateField;
  private NumericTextField newNumberField;
  private NumericTextField previousNumberField;
  private JLabel errorLabel;

  public ContinuationSheetPanel(JFrame owner) {
    this.owner = owner;
    initComponents();
  }

  private void initComponents() {
    titleLabel = new JLabel();
    newNumberLabel = new JLabel();
    errorLabel = new JLabel();
    dateHintLabel = new JLabel();
    startDateField = new SDataTextField();
    dateButton = new JButton();
    previousNumberLabel = new JLabel();
    addButton = new JButton();
    newNumberField = new NumericTextField();
    previousNumberField = new NumericTextField();

    this.setMinimumSize(new java.awt.Dimension(540, 350));
    this.setPreferredSize(new java.awt.Dimension(540, 350));
    this.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    titleLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
    titleLabel.setForeground(new java.awt.Color(0, 51, 204));
    titleLabel.setText("<html>Продолжение листка нетрудоспособности</html>");
    this.add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 440, 40));

    newNumberLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
    newNumberLabel.setText("<html>Введите номер нового листка нетрудоспособности</html>");
    this.add(newNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 350, 20));

    errorLabel.setFont(new java.awt.Font("Tahoma", 0, 16));
    errorLabel.setForeground(new java.awt.Color(204, 0, 0));
    this.add(errorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 250, 480, 80));

    dateHintLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
    dateHintLabel.setText("<html>Введите дату начала временной нетрудоспособности по данному случаю заболевания, если ЛН выдавался в другом учреждении</html>");
    this.add(dateHintLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 470, 30));

    startDateField.setFont(new java.awt.Font("Tahoma", 0, 12));
    this.add(startDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 86, 20));

    dateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/calendar.png")));
    dateButton.setMinimumSize(new java.awt.Dimension(25, 25));
    dateButton.setName("BTN_DATE_GIVE");
    dateButton.setPreferredSize(new java.awt.Dimension(25, 25));
    dateButton.addActionListener(new java.awt.event.ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        pickStartDate(evt);
      }
    });
    this.add(dateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 220, -1, 20));

    previousNumberLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
    previousNumberLabel.setText("<html>Введите номер продлеваемого листка нетрудоспособности</html>");
    this.add(previousNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 350, 20));

    addButton.setText("внести выбранный");
    addButton.addActionListener(new java.awt.event.ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        applyPreviousNumber(evt);
      }
    });
    this.add(addButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 140, 130, -1));
    this.add(newNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));
    this.add(previousNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, -1, -1));
  }

  private void pickStartDate(ActionEvent e) {
    SOptionPane.setDateFromCalendarInField(owner, startDateField);
  }

  private void applyPreviousNumber(ActionEvent e) {
    previousNumberField.setText(previousNumber);
  }

  @Override
  public void setVisible(boolean aFlag) {
    startDateField.setValue(null);
    newNumberField.setText("");
    previousNumberField.setText("");
    errorLabel.setText("");
    newNumberField.requestFocusInWindow();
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
    return newNumberField.getText();
  }

  @Override
  public String getPreviousNumber() {
    return previousNumberField.getText();
  }

  @Override
  public Object getStartDate() {
    SickLeaveNumber previousSheet = new SickLeaveNumber(previousNumberField.getText());
    if (!previousSheet.isAccepted()) {
      return SUtil.stringToDate(startDateField.getValue().toString());
    }
    return null;
  }

  @Override
  public void validateInput() {
    SickLeaveNumber sheet = new SickLeaveNumber(newNumberField.getText());
    SickLeaveNumber previousSheet = new SickLeaveNumber(previousNumberField.getText());

    if (!sheet.validate()) {
      showError("Номер нового листка - " + sheet.getErrorMessage().toLowerCase());
      return;
    }
    if (!previousSheet.validate()) {
      showError("Номер продолжаемого листка - " + previousSheet.getErrorMessage().toLowerCase());
      return;
    }
    if (sheet.isAccepted()) {
      showError("Листок нетрудоспособности №" + newNumberField.getText() + " уже существует");
      return;
    }
    if (!previousSheet.isAccepted()) {

      // A field reset by setVisible holds null and one reset by clearFields holds an empty string.
      // Both count as no date.
      if (startDateField.getValue() == null || startDateField.getValue().toString().isEmpty()) {
        showError("Продолжаемый листок нетрудоспособности №" + previousNumberField.getText()
                + " отсутствует в базе данных. "
                + "Если Вы не ошиблись при вводе, то для продолжения введите дату начала временной нетрудоспособности");
        return;
      }
    }
    // A date more than 121 days before today asks for confirmation. Choosing option 1
    // ("Редактировать") returns with saved cleared, as a failed check does.
    if (startDateField.getValue() != null && !startDateField.getValue().toString().isEmpty() ) {
      Date curDate = new Date();
      Date date = SUtil.stringToDate(startDateField.getValue().toString());
      // For example, a start date 130 days back gives 130 and prompts, while exactly 121 days does
      // not.
      int days = SUtil.getDaysBetweenDate(date, curDate);
      if(days > 121 ){
        if(SUtil.Msgbox(owner, "Разница между сегодняшним днем и датой начала нетрудоспособности составляет " + Integer.toString(days)
                + " дн. Проверьте, возможно это ошибка.", "Внимание", 5
                , new String[]{"Редактировать", "Все правильно"}) == 1) { saved = false; return; }
      }
    }

    // Reached when every check passed and the long-gap prompt, if shown, did not return 1.
    saved = true;

  }

  private void showError(String errorMessage) {
    // Wrapping the text in html lets the label break long messages over several lines within its
    // 480 by 80 bounds.
    errorLabel.setText("<html>" + errorMessage + "</html>");
    saved = false;

  }

  @Override
  public int getType() {
    return 4;
  }

  @Override
  public void setPreviousNumber(String previousNumber) {
    this.previousNumber = previousNumber;
  }

  @Override
  public void clearFields() {
    newNumberField.setText("");
    previousNumberField.setText("");
    startDateField.setValue("");
  }

}
