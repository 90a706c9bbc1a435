/*
 * Combo box model over workplace rows loaded through WorkplaceDao once, in the constructor, with
 * an extra entry put first whose id is null. Listeners are not kept, so a combo using this model
 * is never told of changes to the list. fetchSelectedWorkplace turns the selected row back into a
 * full Workplace entity.
 */
package unnamed;

import zenvator.worktable.Workplace;
import zenvator.worktable.WorkplaceForModel;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class WorkplaceComboModel implements ComboBoxModel {

    private List workplaces;
    private WorkplaceForModel selectedWorkplace;

    public WorkplaceComboModel() {
        workplaces = loadWorkplaces();
    }

    //////////////////////////////////////////////////////
    //  Combobox model methods
    //////////////////////////////////////////////////////
    @Override
    public void setSelectedItem(Object anItem) {
        // Items must be WorkplaceForModel rows or the cast fails.
        selectedWorkplace = (WorkplaceForModel) anItem;
    }

    @Override
    public Object getSelectedItem() {
        return selectedWorkplace;
    }

    @Override
    public int getSize() {
        return workplaces.size();
    }

    @Override
    public Object getElementAt(int index) {
        return workplaces.get(index);
    }

    @Override
    public void addListDataListener(ListDataListener l) {
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
    }

    //////////////////////////////////////////////////////
    //  Data loading and retrieval
    //////////////////////////////////////////////////////
    private List loadWorkplaces() {
        WorkplaceDao workDao = new WorkplaceDao();
        List workplaceList = workDao.findAllWorkplaces();
        // This entry has no id, so selecting it makes fetchSelectedWorkplace return null without a
        // database call.
        workplaceList.add(0, new WorkplaceForModel(null, "1", "1"));
        return workplaceList;
    }

    public Workplace fetchSelectedWorkplace() {
        if (selectedWorkplace.getId() == null) {
            return null;
        }
        WorkplaceDao workDao = new WorkplaceDao();
        return workDao.findWorkplace(selectedWorkplace.getId());
    }
}
