/*
 * Year list model for the year combo in PeriodPanel: it holds string years from 2010 through the
 * year after PeriodPanel.getCurrentYear. The selection is kept as text, and no ListDataEvents are
 * sent because listeners are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataListener;

class PeriodYearModel implements javax.swing.ComboBoxModel {

  public PeriodYearModel(PeriodPanel owner) {
    super();
    this.owner = owner;
    years = new ArrayList();
    baseYear = 2010;
    int currentYear = owner.getCurrentYear();
    firstYear = baseYear;
    // Worked example: if the clock year is 2013, the loop adds 2010 through 2014.
    for (int i = firstYear; i <= currentYear + 1; i++) {
      years.add(Integer.toString(i));
    }

  }


  public Object getSelectedItem() {
    return selectedYear;
  }


  public void setSelectedItem(Object anItem) {
    // Accepts any object's text, even one outside the list; the PeriodPanel constructor selects
    // the current year this way.
    selectedYear = anItem.toString();
  }


  public void addListDataListener(ListDataListener l) {

  }


  public Object getElementAt(int index) {
    return years.get(index);
  }


  public int getSize() {
    return years.size();
  }


  public void removeListDataListener(ListDataListener l) {

  }


  private List years;
  private final int firstYear;
  private String selectedYear;
  private final int baseYear;
  final PeriodPanel owner;
}
