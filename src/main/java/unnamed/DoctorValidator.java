package unnamed;

import zenvator.doctors.Doctor;

import ru.medsoftpro.util.VerifyerRecord;

public class DoctorValidator extends VerifyerRecord {

    public static int SEVERITY_NONE = 0;
    public static int SEVERITY_WARNING = 1;
    public static int SEVERITY_ERROR = 2;

    /**
     * Perform doctor validation.
     */
    public int checkDoctor(Doctor doctor) {
        // Later checks overwrite earlier ones, so only the last failing field's message and
        // severity survive; a warning never replaces an error. A missing post yields ERROR even
        // when other fields also fail.
        String message = "";
        int severity = SEVERITY_NONE;

        if (super.isEmpty(doctor.getSurname())) {
            message = "не введена фамилия";
            severity = SEVERITY_ERROR;
        }

        // A missing name, patronymic or number is a WARNING only when no ERROR is set yet.
        if (severity != SEVERITY_ERROR && super.isEmpty(doctor.getName())) {
            message = "не введено имя врача";
            severity = SEVERITY_WARNING;
        }

        if (severity != SEVERITY_ERROR && super.isEmpty(doctor.getPatronymic())) {
            message = "не введено отчество врача";
            severity = SEVERITY_WARNING;
        }

        if (severity != SEVERITY_ERROR && super.isEmpty(doctor.getNumberSt())) {
            message = "не введен идентификационный номер";
            severity = SEVERITY_WARNING;
        }
        if (super.isEmpty(doctor.getPost())) {
            message = "не введена должность врача";
            severity = SEVERITY_ERROR;
        }
        // The message is stored on the validator for the caller to read alongside the returned
        // severity. It is empty when severity is SEVERITY_NONE.
        this.setCheckString(message);
        return severity;
    }

}
