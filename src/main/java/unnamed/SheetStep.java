/*
 * Contract SickSheetDialog uses to drive each sheet panel: validateInput sets isSaved, after which
 * the getters and getType supply the result.
 */
package unnamed;

import javax.swing.JPanel;

/**
 * Интерфейс панели создания листка
 */
public interface SheetStep {

  public void clearFields();

  public void setPreviousNumber(String number);

  public void setVisible(boolean b);

  public JPanel getPanel();

  public boolean isSaved();

  public void validateInput();

  public String getNumber();

  public String getPreviousNumber();

  public Object getStartDate();

  public int getType();
}
