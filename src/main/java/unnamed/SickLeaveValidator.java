/*
 * Checks that the sick-leave form holds the minimum data needed to build the matrix code and keeps
 * a message for the problem found. validate runs every check without stopping early, so
 * errorMessage ends up describing the last failed check in the order written. showMissingDataError
 * then reports that message to the user. The work-place checks depend on the CHECK_WORK_PLACE user
 * property and on the exchange check box.
 */
package unnamed;

import java.util.Properties;

import javax.swing.JFrame;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

/**
 * Класс для проверки данных формы листка нетрудоспособности
 */
public class SickLeaveValidator {
    
    /**
       Собственно сообщение о проблеме
     */
    private String errorMessage;
    
    /**
     * Проверка заполнения обязательных полей
     */
    public boolean validate(ComponentsManager fields) {
        ProgramOptions po = new ProgramOptions();
        Properties props = po.getUserProperties();
        // Defaults to true when the property is missing; any value other than "true", ignoring
        // case, turns the work-place checks off.
        boolean checkWorkPlace = Boolean.parseBoolean(props.getProperty("CHECK_WORK_PLACE", "true"));
        
        boolean valid = true;
        // Text counts as empty after trim, so a field holding only spaces fails.
        if (fields.getTextFromComponent("NUMBER_SICK_LIST").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введен номер листка нетрудоспособности";
        }
        if (fields.getTextFromComponent("HOSPITAL_NAME").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введено название медицинской организации";
        }
        if (fields.getTextFromComponent("HOSPITAL_ADRESS").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введен адрес медицинской организации";
        }
        if (fields.getTextFromComponent("OGRN").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введен ОГРН медицинской организации";
        }
        if (fields.getTextFromComponent("DATE_GIVE").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введена дата выдачи листка нетрудоспособности";
        }
        if (fields.getTextFromComponent("SURNAME").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введена фамилия пациента";
        }
        if (fields.getTextFromComponent("NAME").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введено имя пациента";
        }
        // Index 0 of SEX means nothing has been chosen.
        if (fields.getComboBox("SEX").getSelectedIndex() == 0) {
            valid = false;
            errorMessage = "не введен пол пациента";
        }
        if (fields.getTextFromComponent("DATE_BIRTH").trim().isEmpty()) {
            valid = false;
            errorMessage = "не введена дата рождения пациента";
        }        
        if (fields.getTextFromComponent("CASE_DISABILITY").trim().isEmpty()) {
            valid = false;            
            errorMessage = "не введен код причины временной нетрудоспособности";
        }
        // Work place and the main/plural choice are required only when the property allows it and
        // the exchange box is unchecked; with CB_EXCHANGE ticked, both checks are skipped.
        if (checkWorkPlace && !fields.getCheckBox("CB_EXCHANGE").isSelected()) {
            if (fields.getTextFromComponent("WORK_PLACE").trim().isEmpty()) {
                valid = false;
                errorMessage = "не введено место работы пациента";
            }
            if (!fields.getRadioButton("CB_WORK_PLACE_MAIN").isSelected()
                    && !fields.getRadioButton("CB_WORK_PLACE_PLURAL").isSelected()) {
                valid = false;
                errorMessage = "не отмечено по основному ли месту работы выдается листок нетрудоспособности";
            }
        }
        // Only the first disability period is required; the second and third periods are not
        // checked.
        if (fields.getTextFromComponent("DISABILITY_BEGIN1").trim().isEmpty()) {
            valid = false;
            errorMessage = "не отмечено с какого числа освобождение от работы";
        }
        if (fields.getTextFromComponent("DISABILITY_END1").trim().isEmpty()) {
            valid = false;
            errorMessage = "не отмечено по какое число освобождение от работы";
        }
        if (fields.getTextFromComponent("POST1").trim().isEmpty()) {
            valid = false;
            errorMessage = "не отмечена должность врача в графе освобождение от работы";
        }
        if (fields.getTextFromComponent("DOCTOR1").trim().isEmpty()) {
            valid = false;
            errorMessage = "не отмечена фамилия врача в графе освобождение от работы";
        }

        // Example: if both SURNAME and DOCTOR1 are empty, the result is false and the message
        // names the doctor, since that check comes later.
        return valid;
    }

    /**
     * Shows the message stored by the latest failed validate after a fixed explanatory prefix,
     * with a single OK button.
     */
    public void showMissingDataError(JFrame frame) {
        SUtil.Msgbox(frame, 
                "Создание матричного кода невозможно, так как не введен минимальный набор данных: " + errorMessage, 
                "Внимание", 5, new String[] {"OK"});
    }

}
