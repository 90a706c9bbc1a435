/*
 * Supplies a combo box with year strings from 2010 through the year after the panel's current
 * year. For example, a current year of 2024 yields eleven items, "2010" to "2025". The selected
 * year is held as a string apart from the list, and nothing is selected until setSelectedItem is
 * called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class DateIntervalYearModel implements ComboBoxModel {

    private List years;
    private final int firstYear;
    private String selectedYear;
    private final int baseYear;
    final DateIntervalPanel panel;

    public DateIntervalYearModel(DateIntervalPanel panel) {
        this.panel = panel;
        this.years = new ArrayList();

        this.baseYear = 2010;

        int now = panel.getCurrentYear();
        this.firstYear = baseYear;

        // The bound is now + 1 inclusive, so next year is already offered.
        for (int i = firstYear; i <= now + 1; i++) {
            years.add(Integer.toString(i));
        }

    }

    public Object getSelectedItem() {
        return this.selectedYear;
    }

    public void setSelectedItem(Object anItem) {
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
}
