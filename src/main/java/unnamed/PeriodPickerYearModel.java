/*
 * Supplies a year combo with the years from 2010 through one past the owner's getCurrentYear, as
 * strings. It keeps the selection as text and keeps no listeners, so it never sends
 * ListDataEvents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataListener;

class PeriodPickerYearModel implements javax.swing.ComboBoxModel {

    public PeriodPickerYearModel(PeriodPickerPanel owner) {
      super();
      this.owner = owner;
      years = new ArrayList();
      baseYear = 2010;
      int currentYear = owner.getCurrentYear();
      firstYear = baseYear;
      // The bound is inclusive: a current year of 2013 yields 2010 to 2014, five entries, and a
      // current year before 2009 leaves the list empty.
      for (int i = firstYear; i <= currentYear + 1; i++) {
        years.add(Integer.toString(i));
      }

    }


    public Object getSelectedItem() {
      return selectedYear;
    }


    public void setSelectedItem(Object anItem) {
      // Stores the item's text whether or not it is in the list; a null item throws
      // NullPointerException.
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
    final PeriodPickerPanel owner;
}
