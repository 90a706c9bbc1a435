/*
 * Offers the font sizes 4 through 12 to a combo box as strings, computing each entry from
 * firstSize and the index instead of storing a list, and keeps the chosen size as an int.
 */
package unnamed;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class FontSizeModel implements ComboBoxModel {
    private int sizeCount;
    private int firstSize;
    private int lastSize;
    private int selectedSize;
    final PrinterFontPanel panel;
    
    public FontSizeModel(final PrinterFontPanel panel) {
        super();
        this.panel=panel;
        this.firstSize = 4;
        this.lastSize = 12;
        // The range is inclusive: 12 - 4 + 1 = 9 entries, where index 0 gives "4" and index 8
        // gives "12".
        this.sizeCount=this.lastSize - this.firstSize + 1;
    }
    
    @Override
    public void setSelectedItem(Object anItem) {
        // Any item whose text parses as an int is accepted, even one outside 4 to 12; other text
        // throws NumberFormatException.
        selectedSize = Integer.parseInt(anItem.toString());
    }
    
    @Override
    public Object getSelectedItem() {
        return Integer.toString(selectedSize);
    }
    
    @Override
    public int getSize() {
        return sizeCount;
    }
    
    @Override
    public Object getElementAt(int index) {
        return Integer.toString(firstSize + index);
    }
    
    @Override
    public void addListDataListener(ListDataListener l) {}
    
    @Override
    public void removeListDataListener(ListDataListener l) {}
    
    
}
