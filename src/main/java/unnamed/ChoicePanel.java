/*
 * Shows four mutually exclusive radio buttons for the kind of sick-leave sheet to create, plus a
 * red message line. Callers preselect an option with one numbering and read the choice back as a
 * numeric code with another. SickSheetDialog uses the read-back code as the key of its panel map,
 * and it uses the message line when nothing is chosen.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Панель выбора действия
 */
public class ChoicePanel extends JPanel {

  private ButtonGroup buttonGroup;
  private JLabel titleLabel;
  private JRadioButton workRadio;
  private JRadioButton duplicateRadio;
  private JRadioButton primaryRadio;
  private JRadioButton continuationRadio;
  private JLabel messageLabel;

  public ChoicePanel() {
    // The radios exist only after initComponents, so the grouping must follow it. The group makes
    // selecting one radio deselect the others.
    initComponents();
    buttonGroup.add(duplicateRadio);
    buttonGroup.add(primaryRadio);
    buttonGroup.add(workRadio);
    buttonGroup.add(continuationRadio);
  }

  public void clearSelection() {
    buttonGroup.clearSelection();
  }

  /**
   * Codes are 1 for primaryRadio, 2 for workRadio, 3 for duplicateRadio and 4 for
   * continuationRadio. Any other value changes nothing. These codes differ from the ones
   * getSelectedOption returns.
   */
  public void selectOption(int option) {
    switch (option) {
    case 1:
      primaryRadio.setSelected(true);
      break;
    case 2:
      workRadio.setSelected(true);
      break;
    case 3:
      duplicateRadio.setSelected(true);
      break;
    case 4:
      continuationRadio.setSelected(true);
      break;
    }
  }

  /**
   * Returns 1 for primaryRadio, 15 for duplicateRadio, 3 for workRadio, 4 for continuationRadio,
   * or 16 when none is selected, as after clearSelection. SickSheetDialog treats 16 as no choice
   * and looks up the other codes in its panel map.
   */
  public int getSelectedOption() {
    if (primaryRadio.isSelected()) {
      return 1;
    } else if (duplicateRadio.isSelected()) {
      return 15;
    } else if (workRadio.isSelected()) {
      return 3;
    } else if (continuationRadio.isSelected()) {
      return 4;
    } else {
      return 16;
    }
  }

  public void setMessage(String message) {
    messageLabel.setText(message);
  }


  private void initComponents() {
    buttonGroup = new ButtonGroup();
    workRadio = new JRadioButton();
    continuationRadio = new JRadioButton();
    titleLabel = new JLabel();
    messageLabel = new JLabel();
    primaryRadio = new JRadioButton();
    duplicateRadio = new JRadioButton();

    // AbsoluteLayout pins each child at the x, y given in its constraints, and a width or height
    // of -1 keeps the child's preferred size. Font style 0 is plain and 1 is bold.
    setPreferredSize(new Dimension(540, 350));
    setLayout(new AbsoluteLayout());

    workRadio.setFont(new Font("Tahoma", 0, 12));
    workRadio.setText("ЛН на работу по совместительству");
    workRadio.setName("RB_DUBLICATE");
    add(workRadio, new AbsoluteConstraints(20, 100, -1, -1));

    continuationRadio.setFont(new Font("Tahoma", 0, 12));
    continuationRadio.setText("Продолжение листка нетрудоспособности");
    add(continuationRadio, new AbsoluteConstraints(20, 160, -1, -1));

    titleLabel.setFont(new Font("Tahoma", 1, 16));
    titleLabel.setForeground(new Color(0, 51, 204));
    titleLabel.setText("Выберите необходимый пункт");
    add(titleLabel, new AbsoluteConstraints(30, 20, -1, -1));

    messageLabel.setFont(new Font("Tahoma", 0, 16));
    messageLabel.setForeground(new Color(204, 0, 0));
    add(messageLabel, new AbsoluteConstraints(20, 210, 490, 60));

    primaryRadio.setFont(new Font("Tahoma", 0, 12));
    primaryRadio.setText("Первичный листок нетрудоспособности");
    add(primaryRadio, new AbsoluteConstraints(20, 70, -1, -1));

    duplicateRadio.setFont(new Font("Tahoma", 0, 12));
    duplicateRadio.setText("Дубликат ЛН взамен испорченного/утраченного");
    add(duplicateRadio, new AbsoluteConstraints(20, 130, -1, -1));

  }


}
