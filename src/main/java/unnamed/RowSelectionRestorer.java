package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.RowSorter;

import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.TableRow;

/**
 * Используется для обновления списка записей
 */
public class RowSelectionRestorer {
    /**
     * Панель , с которой получаем строку
     */
    private TableSelectionSource view;
    /**
     *  класс обрабатываемой строки
     */
    private PanelType item;
    /**
     * данные о выбранной строке в таблице
     */
    private TableRow savedRow;
    
    /**
     * Snapshot copy of the model rows at construction. Stays null when the view has no table.
     */
    private List previousRows = null;

    /**
     * Must be created before the data reload so that the old selection and rows are captured.
     */
    public RowSelectionRestorer(TableSelectionSource view, PanelType item) {
        super();
        this.view = view;
        this.item = item;
        this.savedRow = this.view.getSelectedRow();
        if (view.getTable() != null) {
            previousRows = new ArrayList(view.getTable().getObjectTableModel().getList());
        }
    }
    
    /**
     * Восстановим позицию в таблице
     */
    public void restoreSelection() {
        ObjectTable table = view.getTable();
        if (table == null) {
            return;
        }
        RowSorter rs = table.getRowSorter();
        // получаем список данных без фильрации и без сортировки
        List newRows = table.getObjectTableModel().getList();
        // With the same row count the saved row is selected again, if it is still there. Otherwise
        // the first row absent from the snapshot is selected as the new one.
        if (previousRows.size() == newRows.size()) {
            if (savedRow != null && newRows.contains(savedRow)) {

                if (rs == null) {
                     // indexOf uses equals, so it returns -1 when the saved row is no longer
                     // present.
                     view.selectRow(newRows.indexOf(savedRow));
                } else {
                    // установить новую позицию во View с учетом сортировки
                    int rowIndexInView = rs.convertRowIndexToView(newRows.indexOf(savedRow));
                    view.selectRow(rowIndexInView);
                }
                
            }
        } else {
            List rowToSelectCollection = new ArrayList(newRows);
            Collections.copy(rowToSelectCollection, newRows);
            // Nothing new remains, for example after deletions: the selection is left as it is.
            rowToSelectCollection.removeAll(previousRows);
            if (rowToSelectCollection.isEmpty()) {
                return;
            }
            
           
            if (rs == null) {
                 view.selectRow(newRows.indexOf(rowToSelectCollection.get(0)));
            } else {
                // установить новую позицию во View с учетом сортировки
                int rowIndexInView = rs.convertRowIndexToView(newRows.indexOf(rowToSelectCollection.get(0)));
                view.selectRow(rowIndexInView);
            }
        }
            
    }


    public PanelType getItem() {
        return item;
    }

}
