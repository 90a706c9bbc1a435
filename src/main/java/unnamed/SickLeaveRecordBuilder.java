/*
 * Turns the sick-leave form held by a ComponentsManager into one text record. The record is a
 * fixed header followed by every form field in a fixed order, each field preceded by "!" and the
 * whole closed by a final "!". Text fields are trimmed, upper-cased and cut to a per-field length,
 * and dates are rewritten as yyyy-MM-dd. Combo boxes, check boxes and radio buttons become short
 * codes. The order of the appends in buildRecord is the record layout, so moving one line shifts
 * every later field.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class SickLeaveRecordBuilder {

    /**
     * Source of all field values; components are looked up by name on each call, so buildRecord
     * reads the form as it stands at that moment.
     */
    private ComponentsManager componentsManager;

    public SickLeaveRecordBuilder(ComponentsManager componentsManager) {
        this.componentsManager = componentsManager;
    }

    /**
     * Builds the record in one pass. An empty field still emits its "!" so every position stays
     * fixed; for example, an empty DATE1 leaves "!!" between the DATE1 and DATE2 positions.
     */
    public String buildRecord() {
        StringBuilder builder = new StringBuilder();

        // Service fields
        builder.append("!!8!!");
        // The header "!!8!!" followed by "!01" is constant and precedes all form data.
        builder.append("!01");

        // Numbers are capped at 12 characters; a longer entry is cut, not rejected.
        builder.append("!").append(getLimitedText("NUMBER_SICK_LIST", 12));
        builder.append("!").append(getLimitedText("NUMBER", 12));

        // Primary and duplicate are always "1" or "0", each read from its own radio button.
        builder.append("!").append(getPrimaryFlag());
        builder.append("!").append(getDuplicateFlag());

        builder.append("!").append(getFormattedDate("DATE_GIVE"));

        builder.append("!").append(getLimitedText("HOSPITAL_NAME", 90));
        builder.append("!").append(getLimitedText("HOSPITAL_ADRESS", 100));
        builder.append("!").append(getLimitedText("OGRN", 15));

        builder.append("!").append(getLimitedText("SURNAME", 15));
        builder.append("!").append(getLimitedText("NAME", 15));
        builder.append("!").append(getLimitedText("PATRONYMIC", 15));

        builder.append("!").append(getFormattedDate("DATE_BIRTH"));
        builder.append("!").append(getSexCode());

        builder.append("!").append(getLimitedText("WORK_PLACE", 90));

        // Unlike the primary flag, the work-place flag is empty when neither of its radio buttons
        // is selected.
        builder.append("!").append(getWorkPlaceFlag());

        builder.append("!").append(getLimitedText("CASE_DISABILITY", 2));

        builder.append("!").append(getLimitedText("CASE_DISABILITY2", 3));
        builder.append("!").append(getLimitedText("KOD_CHANGE", 2));
        builder.append("!").append(getLimitedText("NUMBER_MAIN", 12));

        // Exchange comes from a check box, so this field is always "1" or "0".
        builder.append("!").append(getExchangeFlag());

        builder.append("!").append(getFormattedDate("DATE1"));
        builder.append("!").append(getFormattedDate("DATE2"));

        builder.append("!").append(getLimitedText("NUMBER_BLANK", 10));

        builder.append("!").append(getLimitedText("OGRN_SANATORIAN", 15));

        builder.append("!").append(getLimitedText("AGE_YEAR1", 3));
        builder.append("!").append(getLimitedText("AGE_MONTH1", 2));
        builder.append("!").append(getLimitedText("PARENTAGE1", 2));
        builder.append("!").append(getLimitedText("ILL_NAME1", 90));

        builder.append("!").append(getLimitedText("AGE_YEAR2", 3));
        builder.append("!").append(getLimitedText("AGE_MONTH2", 2));
        builder.append("!").append(getLimitedText("PARENTAGE2", 2));
        builder.append("!").append(getLimitedText("ILL_NAME2", 90));

        builder.append("!").append(getPregnancyFlag());
        builder.append("!").append(getFormattedDate("STACIONAR_DATE_BEGIN"));
        builder.append("!").append(getFormattedDate("STACIONAR_DATE_END"));

        builder.append("!").append(getLimitedText("VIOLATION", 2));

        builder.append("!").append(getFormattedDate("VIOLATION_DATE"));
        builder.append("!").append(getFormattedDate("DIRECTION_DATE"));
        builder.append("!").append(getFormattedDate("REGISTRATION_DATE"));
        builder.append("!").append(getFormattedDate("EXAMINATION_DATE"));

        builder.append("!").append(getInvalidCode());

        // First disability period
        builder.append("!").append(getFormattedDate("DISABILITY_BEGIN1"));
        builder.append("!").append(getFormattedDate("DISABILITY_END1"));
        builder.append("!").append(getLimitedText("POST1", 150));
        builder.append("!").append(getLimitedText("DOCTOR1", 90));

        // Second disability period
        builder.append("!").append(getFormattedDate("DISABILITY_BEGIN2"));
        builder.append("!").append(getFormattedDate("DISABILITY_END2"));
        builder.append("!").append(getLimitedText("POST2", 150));
        builder.append("!").append(getLimitedText("DOCTOR2", 90));

        // Third disability period
        builder.append("!").append(getFormattedDate("DISABILITY_BEGIN3"));
        builder.append("!").append(getFormattedDate("DISABILITY_END3"));
        builder.append("!").append(getLimitedText("POST3", 150));
        builder.append("!").append(getLimitedText("DOCTOR3", 90));

        // Additional fields
        builder.append("!").append(getLimitedText("OTHER", 2));
        builder.append("!").append(getFormattedDate("OTHER_DATE"));
        builder.append("!").append(getFormattedDate("WORK_DATE"));
        builder.append("!").append(getLimitedText("NEXT_NUMBER", 12));
        // Closing separator placed after NEXT_NUMBER, the last field.
        builder.append("!");

        return builder.toString();
    }

    /**
     * Trims before measuring, so surrounding spaces don't count toward the limit. Example with
     * limit 2: " ab c " trims to "ab c", upper-cases to "AB C" and is cut to "AB".
     */
    private String getLimitedText(String componentName, int maxLength) {
        String text = componentsManager.getTextFromComponent(componentName)
                .trim().toUpperCase();
        return text.length() > maxLength
                ? text.substring(0, maxLength)
                : text;
    }

    /**
     * Maps combo index 1 to "0" and index 2 to "1"; index 0, which SickLeaveValidator rejects, and
     * any other index give an empty field.
     */
    private String getSexCode() {
        if (componentsManager.getComboBox("SEX").getSelectedIndex() == 0) {
            return "";
        } else if (componentsManager.getComboBox("SEX").getSelectedIndex() == 1) {
            return "0";
        } else if (componentsManager.getComboBox("SEX").getSelectedIndex() == 2) {
            return "1";
        }
        return "";
    }

    /**
     * Writes the selected index itself as the code, so index 3 gives "3"; index 0 gives an empty
     * field.
     */
    private String getInvalidCode() {
        if (componentsManager.getComboBox("CB_INVALID").getSelectedIndex() == 0) {
            return "";
        }
        return Integer.toString(componentsManager.getComboBox("CB_INVALID").getSelectedIndex());
    }

    private String getExchangeFlag() {
        return componentsManager.getCheckBox("CB_EXCHANGE").isSelected() ? "1" : "0";
    }

    /**
     * Empty when neither pregnancy radio button is selected; CB_PREG_REG is tested first, so it
     * wins if both report selected.
     */
    private String getPregnancyFlag() {
        if (componentsManager.getRadioButton("CB_PREG_REG").isSelected()) {
            return "1";
        } else if (componentsManager.getRadioButton("CB_NO_PREG_REG").isSelected()) {
            return "0";
        }
        return "";
    }

    private String getWorkPlaceFlag() {
        if (componentsManager.getRadioButton("CB_WORK_PLACE_MAIN").isSelected()) {
            return "1";
        } else if (componentsManager.getRadioButton("CB_WORK_PLACE_PLURAL").isSelected()) {
            return "0";
        }
        return "";
    }

    private String getPrimaryFlag() {
        return componentsManager.getRadioButton("CB_PRIMARY").isSelected() ? "1" : "0";
    }

    private String getDuplicateFlag() {
        return componentsManager.getRadioButton("CB_DUBLICATE").isSelected() ? "1" : "0";
    }

    /**
     * Only an empty string skips parsing; text made only of spaces is not empty and is still
     * passed to SUtil.stringToDate. A parsed date is written with a four-digit year and
     * zero-padded month and day, joined by hyphens.
     */
    private String getFormattedDate(String componentName) {
        String dateText = componentsManager.getTextFromComponent(componentName);
        if (dateText.isEmpty()) {
            return "";
        }
        Date date = SUtil.stringToDate(dateText);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
