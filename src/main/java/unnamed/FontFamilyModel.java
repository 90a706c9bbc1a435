/*
 * Supplies the font family names installed in the local graphics environment to a combo box, in
 * the order that environment returns them, and keeps the selection as an index into that list.
 * Listeners are not stored, so no list-change events are sent.
 */
package unnamed;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Combo box model listing all font families available in the system.
 */
class FontFamilyModel implements ComboBoxModel {
    private List fontFamilies;
    private int selectedIndex;
    final PrinterFontPanel panel;
    
    public FontFamilyModel(final PrinterFontPanel panel){
        super();
        this.panel=panel;
        selectedIndex=0;
        GraphicsEnvironment e = GraphicsEnvironment.getLocalGraphicsEnvironment();
        final String fs[] = e.getAvailableFontFamilyNames();
        this.fontFamilies=new ArrayList(Arrays.asList(fs));
    }
    
    @Override
    public Object getSelectedItem() {
        return fontFamilies.get(selectedIndex);
    }

    @Override
    public void setSelectedItem(Object object) {
        // indexOf compares with equals, so the item must be a family name string exactly as it
        // appears in the list.
        this.selectedIndex =fontFamilies.indexOf(object);
    }

    @Override
    public void addListDataListener(ListDataListener ll) {
    }

    @Override
    public Object getElementAt(int index) {
        return fontFamilies.get(index);
    }

    @Override
    public int getSize() {
        return fontFamilies.size();
    }

    @Override
    public void removeListDataListener(ListDataListener ll) {
    }
}
