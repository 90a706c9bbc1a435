/*
 * Combo box model over a doctor list read once from DoctorDao when the model is created, with a
 * placeholder entry at index 0 whose id is null. The selection is held only in a field, and
 * getSelectedDoctor loads the full Doctor by id. install gives each box its own model, so boxes
 * never share a list or a selection.
 */
package unnamed;

import zenvator.doctors.Doctor;
import zenvator.doctors.DoctorForModel;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataListener;

public class DoctorComboBoxModel implements ComboBoxModel {

    private List doctors = loadDoctors();
    private DoctorForModel selectedDoctor;
    
    public static void install(JComboBox...boxes) {
        for (JComboBox box : boxes)
            box.setModel(new DoctorComboBoxModel());
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selectedDoctor = (DoctorForModel) anItem;
    }

    @Override
    public Object getSelectedItem() {
        return selectedDoctor;
    }

    @Override
    public int getSize() {
        return doctors.size();
    }

    @Override
    public Object getElementAt(int index) {
        return doctors.get(index);
    }

    @Override
    public void addListDataListener(ListDataListener l) {
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
    }

    private List loadDoctors() {
        List res = new DoctorDao().findAllDoctors();
        // Inserting at index 0 needs the DAO's list to accept additions; the null id is what
        // getSelectedDoctor treats as no real doctor.
        res.add(0, new DoctorForModel(null, "1", "", "1"));
        return res;
    }
    
    public Doctor getSelectedDoctor() {
        // No item selected yet counts as the placeholder.
        if (selectedDoctor == null || selectedDoctor.getId() == null)
            return null;
        
        // Each call queries the DAO again rather than caching the loaded doctor.
        return new DoctorDao().getDoctor(selectedDoctor.getId());
    }    
    
    
}
