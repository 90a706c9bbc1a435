/*
 * Combo model listing years as strings from a fixed first year through the year after the owner's
 * current year, with the selection kept as a plain string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class YearComboModel implements ComboBoxModel {

    private List years;
    private final int firstYear;
    private String selectedYear;
    private final int baseYear;
    final IntervalPanel owner;

    public YearComboModel(IntervalPanel owner) {
        this.owner = owner;
        years = new ArrayList();
        baseYear = 2010;
        int currentYear = owner.getCurrentYear();
        firstYear = baseYear;
        // Both bounds are inclusive: with current year Y, the list runs from 2010 to Y+1, which is
        // Y−2008 entries.
        for (int year = firstYear; year <= (currentYear + 1); year++) {
            years.add(Integer.toString(year));
        }
    }

    @Override
    public Object getSelectedItem() {
        return selectedYear;
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // Stores the item's text, so any object is accepted and getSelectedItem returns a String;
        // a null item throws NullPointerException.
        selectedYear = anItem.toString();
    }

    @Override
    public void addListDataListener(ListDataListener l) {
    }

    @Override
    public Object getElementAt(int index) {
        return years.get(index);
    }

    @Override
    public int getSize() {
        return years.size();
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
    }
}
