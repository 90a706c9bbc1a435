/*
 * Hosts a CheckListPanel inside the scroll pane of a SelectionPrintPanel, whose buttons send
 * commands through ViewActionListener back to this object. The constructor only builds the views.
 * init supplies the components manager and form filler, selects every entry and refreshes the
 * view, and it must run before any button is used.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.TableRow;

public class DisabilityFormPanel implements TableSelectionSource {
    
    CheckListPanel view;

    private SelectionPrintPanel selectionPanel = new SelectionPrintPanel(new ViewActionListener(this));

    SickListFormFiller formFiller;
    ComponentsManager componentsManager;
 

    public DisabilityFormPanel(JFrame mdiFrame) {
        view = new CheckListPanel(mdiFrame);
        selectionPanel.getScrollPane().setViewportView(view);
        selectionPanel.getScrollPane().revalidate();
    }
        
    public JPanel getPanel() { return selectionPanel; }

    /**
     * Must be called before the panel's buttons are used, as ViewActionListener reads formFiller and
     * componentsManager.
     */
    public void init(ComponentsManager cm, SickListFormFiller formFiller) {
        componentsManager = cm;
        this.formFiller = formFiller;
        view.setComponentsManager(cm);
        view.setAllSelected(true);
        view.refresh();
    }

    /**
     * No table backs this panel, so the getters return null and selectRow ignores its argument.
     */
    @Override
    public ObjectTable getTable() { return null; }
    @Override
    public void selectRow(Integer entityId) { }
    @Override
    public TableRow getSelectedRow() { return null; }

}
