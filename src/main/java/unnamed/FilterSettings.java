/*
 * Holds the report filter values (surname, doctor name, license number and an optional date range)
 * and turns them into a one-line HTML description. load restores the shared instance from a zipped
 * serialized file through ObjectSaver or rebuilds defaults. save writes that same shared instance
 * back, so save has nothing to write until load has run.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

import ru.medsoftpro.util.ObjectSaver;

/**
 * Report filter persisted to res/filter.dat under the working directory. A single shared instance
 * is held statically.
 */
public class FilterSettings implements Serializable {

    /**
     * A default instance holds empty strings, never null, in the three text fields; describeFilter
     * calls trim on them without a null check.
     */
    private String surname;
    private String licenseNumber;
    private String doctorName;
    private Date fromDate;
    private Date toDate;
    /**
     * Set only by load; save writes this object whatever instance save is called on.
     */
    private static FilterSettings instance;
    private static String filePath = "res/filter.dat";

    /**
     * Private, so instances come only from resetDefaults or from deserialization in load.
     */
    private FilterSettings() {
    }

    /**
     * Builds "field - 'value', " fragments for non-blank text fields and a date fragment ending ";
     * ". It then trims, strips one trailing ";" and then one trailing ",". With only a doctor name
     * set, "врач - '…', " is trimmed to end in "," and cut to "врач - '…'". Returns "" when
     * nothing applies.
     */
    public String describeFilter() {
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        StringBuilder sb = new StringBuilder();
        if (!surname.trim().equals("")) {
            sb.append("фамилия - '");
            sb.append(surname).append("', ");
        }
        if (!doctorName.trim().equals("")) {
            sb.append("врач - '");
            sb.append(doctorName).append("', ");
        }
        if (!licenseNumber.trim().equals("")) {
            sb.append("номер ЛН - '");
            sb.append(licenseNumber).append("', ");
        }
        // Three date cases: both bounds, start only, or end only; with neither, no date text is
        // added.
        if (fromDate != null && toDate != null) {
            sb.append("интервал с ");
            sb.append(df.format(fromDate));
            sb.append("г. по ");
            sb.append(df.format(toDate)).append("г.; ");
        } else if (fromDate != null && toDate == null) {
            sb.append("начиная с ");
            sb.append(df.format(fromDate)).append("г.; ");
        } else if (toDate != null && fromDate == null) {
            sb.append("заканчивая ");
            sb.append(df.format(toDate)).append("г.; ");
        }
        String value = sb.toString().trim();
        if (value.isEmpty()) {
            return "";
        } else if (value.endsWith(";")) {
            value = value.substring(0, value.length() - 1);
        }
        if (value.endsWith(",")) {
            value = value.substring(0, value.length() - 1);
        }
        return "<html>Применен фильтр: " + value + "</html>";
    }

    /**
     * Reads user.dir on each call, so the file follows the process working directory. Any
     * exception from restoreObject or from the cast falls back to defaults instead of propagating.
     */
    public static FilterSettings load() {
        File file = new File(System.getProperty("user.dir"), filePath);
        if (file.exists()) {
            ObjectSaver objectSaver = new ObjectSaver(file);
            objectSaver.setUseZip(true);
            try {
                instance = (FilterSettings) objectSaver.restoreObject();
            } catch (Exception ex) {
                resetDefaults();
            }
        } else {
            resetDefaults();
        }
        return instance;
    }

    /**
     * True only when both dates are null and all three text fields are empty strings; it uses
     * isEmpty, so whitespace counts as a value here.
     */
    public boolean isEmpty2() {
        if (getFromDate() == null && getToDate() == null
                && getDoctorName().isEmpty() && getLicenseNumber().isEmpty()
                && getSurname().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Empty strings rather than null in the text fields keep describeFilter and isEmpty2 from
     * throwing.
     */
    private static void resetDefaults() {
        instance = new FilterSettings();
        instance.setFromDate(null);
        instance.setToDate(null);
        instance.setSurname("");
        instance.setLicenseNumber("");
        instance.setDoctorName("");
    }

    /**
     * Writes the static instance, zipped, to the path load reads, and does nothing if load has
     * never set an instance.
     */
    public void save() {
        File file = new File(System.getProperty("user.dir"), filePath);
        if (instance != null) {
            ObjectSaver objectSaver = new ObjectSaver(file);
            objectSaver.setUseZip(true);
            objectSaver.saveObject(instance);
        }
    }

    public String getSurname() {
        return surname;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
