/*
 * Drives the workplace list panel and its modal edit dialog. It binds their buttons, fills the
 * table from WorkplaceDao filtered by the search text, and creates, edits, saves and deletes
 * workplaces. currentWorkplace is shared state: onNew and onEdit set it before showing the dialog,
 * and onSave writes the dialog fields into it. The dialog is built once and shown again for each
 * new or edit.
 */
package unnamed;

import zenvator.worktable.Workplace;
import zenvator.worktable.WorkplaceForTable;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class WorkplaceController {

    private WorkplaceListPanel listPanel;
    private ComponentsManager listManager;
    private ComponentsManager editManager;
    private WorkplaceDao workplaceDao = new WorkplaceDao();
    private Workplace currentWorkplace;
    private JFrame owner;
    private WorkplaceEditDialog editDialog;

    public WorkplaceController(JFrame inParent) {
        listPanel = new WorkplaceListPanel(inParent);

        this.owner = inParent;
        listManager = new ComponentsManager(listPanel);

        editDialog = new WorkplaceEditDialog(inParent, true);
        SUtil.setCenter(editDialog);
        editManager = new ComponentsManager(editDialog);

        bindButtons();
    }

    public JPanel getPanel() {
        return listPanel;
    }

    public void showPanel() {
        listPanel.setVisible(true);
    }

    private void bindButtons() {
        listManager.commitBtnWithListener("BTN_NEW", new WorkplaceButtonListener(this));
        listManager.commitBtnWithListener("BTN_EDIT", new WorkplaceButtonListener(this));
        listManager.commitBtnWithListener("BTN_DELETE", new WorkplaceButtonListener(this));
        listManager.commitBtnWithListener("BTN_SEARCH", new WorkplaceButtonListener(this));

        editManager.commitBtnWithListener("BTN_OK", new WorkplaceButtonListener(this));

        // An empty filter becomes the pattern % in the DAO, so the table starts with every
        // workplace.
        loadWorkplaces("");
    }

    private void loadWorkplaces(String filter) {
        listPanel.getTable().setList(workplaceDao.findWorkplacesByName(filter));
        listPanel.refreshTable();
    }

    public void search() {
        loadWorkplaces(listManager.getTextField("TXT_SEARCH").getText());
    }

    final void onNew() {
        currentWorkplace = new Workplace();
        editManager.fillFieldsFromEntity(currentWorkplace);
        // The dialog is modal, so this call returns only after it is closed.
        editDialog.setVisible(true);
    }

    final void onEdit() {
        // The workplace is reloaded from the database by the selected row's id; with no row
        // selected nothing opens.
        currentWorkplace = getSelectedWorkplace();
        if (currentWorkplace != null) {
            editManager.fillFieldsFromEntity(currentWorkplace);
            editDialog.setVisible(true);
        }
    }

    final void onSave() {
        Workplace tempWork = new Workplace();
        // Fields are first copied into a throwaway entity for checking, so a failed check leaves
        // currentWorkplace untouched.
        editManager.fillEntityFromFields(tempWork);

        WorkplaceVerifier verifier = new WorkplaceVerifier();

        if (verifier.checkWorkplace(tempWork) == WorkplaceVerifier.OK) {
            editManager.fillEntityFromFields(currentWorkplace);
            workplaceDao.saveWorkplace(currentWorkplace);
            editDialog.dispose();
            search();
        } else {
            // A return of 1 closes the dialog without saving; any other value keeps it open for
            // corrections.
            if (SUtil.Msgbox(owner, "Сохранение невозможно ввиду ошибки. " + verifier.getCheckString(),
                    "Внимание", 1, new String[]{"ОК", "Отмена"}) == 1) {
                editDialog.dispose();
            }
        }
    }

    final void onDelete() {
        if (hasSelection()) {
            if (SUtil.Msgbox(owner,
                    "Информация будет удалена. Продолжать?",
                    "Внимание",
                    4,
                    new String[]{"Да", "Отмена"}) == 1) {

                // The selected row's value is cast to WorkplaceForTable and only its id is passed
                // on.
                WorkplaceForTable workForTable =
                        (WorkplaceForTable) listPanel.getTable().getValue();
                workplaceDao.deleteWorkplace(workForTable.getId());
                refreshList();
            }
        } else {
            SUtil.Msgbox(owner,
                    "Не выбрана строка",
                    "Информация",
                    5,
                    new String[]{"OK"});
        }
    }

    /**
     * Does the same as search: reloads the table with the current search text, so a deleted row
     * disappears while the filter stays.
     */
    final void refreshList() {
        loadWorkplaces(listManager.getTextField("TXT_SEARCH").getText());
    }

    public Boolean hasSelection() {
        // A selected row index of -1 means no row is selected.
        if (listPanel.getTable().getSelectedRow() == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Workplace getSelectedWorkplace() {
        if (hasSelection()) {
            WorkplaceForTable workForTable =
                    (WorkplaceForTable) listPanel.getTable().getValue();
            return workplaceDao.findWorkplace(workForTable.getId());
        } else {
            return null;
        }
    }
}
