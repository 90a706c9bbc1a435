/*
 * Connects the doctor search panel, the edit dialog and DoctorDao. The constructor builds both
 * views, wraps each in a ComponentsManager, binds the five named buttons to DoctorButtonListener
 * instances and fills the table with every doctor. selectedDoctor is shared between opening the
 * dialog (new or edit) and onSaveDoctor, which writes the dialog's fields into it. After a save or
 * delete, the table is reloaded with the current search text.
 */
package unnamed;

import zenvator.doctors.Doctor;
import zenvator.doctors.DoctorForTable;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class DoctorManagementController {
    private DoctorSearchPanel doctorPanel;
    private ComponentsManager mainComponents;
    private ComponentsManager dialogComponents;
    private DoctorDao doctorDao;
    private Doctor selectedDoctor;
    private JFrame frame;
    private DoctorEditDialog editDialog;

    public DoctorManagementController(JFrame jFrame) {
        this.doctorDao = new DoctorDao();
        this.doctorPanel = new DoctorSearchPanel(jFrame);
        this.frame = jFrame;
        this.mainComponents = new ComponentsManager(this.doctorPanel);
        // Created modal, so setVisible(true) in the open handlers blocks until the dialog is
        // hidden or disposed.
        this.editDialog = new DoctorEditDialog(jFrame, true);
        SUtil.setCenter(this.editDialog);
        this.dialogComponents = new ComponentsManager(this.editDialog);
        bindButtons();
    }

    public JPanel getPanel() {
        return this.doctorPanel;
    }

    public void show() {
        this.doctorPanel.setVisible(true);
    }

    private void bindButtons() {
        this.mainComponents.commitBtnWithListener("BTN_NEW", new DoctorButtonListener(this));
        this.mainComponents.commitBtnWithListener("BTN_EDIT", new DoctorButtonListener(this));
        this.mainComponents.commitBtnWithListener("BTN_DELETE", new DoctorButtonListener(this));
        this.mainComponents.commitBtnWithListener("BTN_SEARCH", new DoctorButtonListener(this));
        this.dialogComponents.commitBtnWithListener("BTN_OK", new DoctorButtonListener(this));
        // An empty prefix becomes the pattern % in DoctorDao, so the first load lists all doctors.
        // This runs last, after both managers exist.
        loadDoctors("");
    }

    private void loadDoctors(String surnamePrefix) {
        this.doctorPanel.getDoctorTable().setList(this.doctorDao.findDoctorsBySurname(surnamePrefix));
        this.doctorPanel.refreshTable();
    }

    public void searchDoctors() {
        loadDoctors(this.mainComponents.getTextField("TXT_SEARCH").getText());
    }

    final void onNewDoctor() {
        this.selectedDoctor = new Doctor();
        this.dialogComponents.fillFieldsFromEntity(this.selectedDoctor);
        this.editDialog.setVisible(true);
    }

    final void onEditDoctor() {
        // Reloads the entity from the database by the selected row's id; with no row selected,
        // nothing opens.
        this.selectedDoctor = getSelectedDoctor();
        if (this.selectedDoctor != null) {
            this.dialogComponents.fillFieldsFromEntity(this.selectedDoctor);
            this.editDialog.setVisible(true);
        }
    }

    final void onSaveDoctor() {
        // A throwaway Doctor is filled and validated first, so selectedDoctor only changes once
        // saving is decided.
        Doctor doctor = new Doctor();
        this.dialogComponents.fillEntityFromFields(doctor);
        DoctorValidator doctorValidator = new DoctorValidator();
        if (doctorValidator.checkDoctor(doctor) == DoctorValidator.SEVERITY_NONE) {
            this.dialogComponents.fillEntityFromFields(this.selectedDoctor);
            this.doctorDao.saveDoctor(this.selectedDoctor);
            this.editDialog.dispose();
            searchDoctors();
        } else if (doctorValidator.checkDoctor(doctor) == DoctorValidator.SEVERITY_WARNING) {
            if (SUtil.Msgbox(this.frame, "Не все поля заполнены: " + doctorValidator.getCheckString(), "Внимание", 5, new String[]{"Сохранить", "Продолжить редактирование"}) == 1) {
                this.dialogComponents.fillEntityFromFields(this.selectedDoctor);
                this.doctorDao.saveDoctor(this.selectedDoctor);
                this.editDialog.dispose();
                searchDoctors();
            }
        } else if (doctorValidator.checkDoctor(doctor) == DoctorValidator.SEVERITY_ERROR && SUtil.Msgbox(this.frame, "Сохранение невозможно, так как не заполнены основные поля: " + doctorValidator.getCheckString(), "Внимание", 1, new String[]{"Выйти без сохранения", "Продолжить редактирование"}) == 1) {
            this.editDialog.dispose();
        }
    }

    final void onDeleteDoctor() {
        if (hasSelection()) {
            if (SUtil.Msgbox(this.frame, "Информация о докторе будет удалена. Продолжать?", "Внимание", 4, new String[]{"Да", "Отмена"}) == 1) {
                // Deletes by the id of the selected DoctorForTable row, then reloads so the
                // removed row disappears.
                this.doctorDao.deleteDoctor(((DoctorForTable) this.doctorPanel.getDoctorTable().getValue()).getId());
                reloadList();
                return;
            }
            return;
        }
        SUtil.Msgbox(this.frame, "Не выбрана строка", "Информация", 5, new String[]{"OK"});
    }

    final void reloadList() {
        loadDoctors(this.mainComponents.getTextField("TXT_SEARCH").getText());
    }

    public Boolean hasSelection() {
        // getSelectedRow returns -1 when no row is selected.
        return this.doctorPanel.getDoctorTable().getSelectedRow() != -1;
    }

    public Doctor getSelectedDoctor() {
        if (hasSelection()) {
            return this.doctorDao.getDoctor(((DoctorForTable) this.doctorPanel.getDoctorTable().getValue()).getId());
        }
        return null;
    }
}
