/*
 * Supplies LoginDialog's client combo box with markers loaded from MarkerDao.findCompletedMarkers
 * when the model is constructed, and tracks the chosen marker as the selected item. LoginDialog
 * preselects a saved client through selectMarker and reads the selection back as a Marker in onOk.
 */
package unnamed;

import zenvator.entity.Marker;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class ClientComboModel implements ComboBoxModel {

    private List markers;
    private Marker selectedMarker;

    final LoginDialog dialog;

    public ClientComboModel(LoginDialog dialog) {
        this.dialog = dialog;
        markers = new ArrayList();
        reloadMarkers();
    }

    private void reloadMarkers() {
        markers.clear();
        MarkerDao md = new MarkerDao();
        for (Marker m : (List<Marker>) md.findCompletedMarkers()) {
            markers.add(m);
        }
    }

    /**
     * Scans every marker and selects the one whose id equals id; if none matches, the previous
     * selection stays, so right after construction an unknown id leaves the selection null.
     */
    public void selectMarker(Integer id) {
        for (Object o : markers) {
            Marker m = (Marker) o;
            if (m.getId().equals(id)) {
                selectedMarker = m;
            }
        }
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selectedMarker = (Marker) anItem;
    }

    @Override
    public Object getSelectedItem() {
        return selectedMarker;
    }

    @Override
    public int getSize() {
        return markers.size();
    }

    @Override
    public Object getElementAt(int index) {
        return markers.get(index);
    }

    @Override
    public void addListDataListener(ListDataListener l) {

    }

    @Override
    public void removeListDataListener(ListDataListener l) {

    }

}
