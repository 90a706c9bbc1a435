/*
 * Checks the fields of a disability certificate form, read through a ComponentsManager by name.
 * validateForm records the outcome, which getStatus and getErrorMessage then report.
 * checkDiagnosisCode and checkDaysLimit are separate advisory checks; each returns a warning text,
 * or null if there is nothing to warn about.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class FormValidator {

    private final int maxLeaveDays = 15;
    private final int maxVkLeaveDays = 15;
    private final int maxExtensionDays = 15;
    private String errorMessage;
    private int status;
    private Map fieldRules; // map not used now

    public FormValidator() {
        initFieldRules();
    }

    public void validateForm(ComponentsManager c) {
	// Every check below runs, and each failing one overwrites errorMessage, so the message
	// reported comes from the last failing check; for example, a missing SURNAME together with a
	// missing DAYS reports the days message.
	int valid = 1;

	if (c.getTextFromComponent("HOSPITAL_NAME").trim().isEmpty()) {
	    valid = 0; errorMessage = "Не введено название медицинской организации открывшей листок нетрудоспособности";
	}

	if (c.getTextFromComponent("SURNAME").trim().isEmpty()) {
	    valid = 0;
            errorMessage = "Не введена фамилия пациента";
	}
	if (c.getTextFromComponent("NAME").trim().isEmpty()) {
	    valid = 0;
            errorMessage = "Не введено имя пациента";
	}
	// Index 0 of the SEX combo box counts as no sex selected.
	if (c.getComboBox("SEX").getSelectedIndex() == 0) {
	    valid = 0;
	    errorMessage = "Не введен пол пациента";
	}
	if ((c.getTextFromComponent("DATE_BIRTH").trim().isEmpty())) {
	    valid = 0;
            errorMessage = "Не введена дата рождения пациента";
	}
	if (c.getTextFromComponent("CASE_DISABILITY").trim().isEmpty()) {
	    valid = 0; errorMessage = "Не введен код причины временной нетрудоспособности";
	} else {
	    // Takes the first two characters of the trimmed code; a one-character code is read with a
	    // leading zero, as the journal reads it ("1" as "01").
	    String kod_prich = c.getTextFromComponent("CASE_DISABILITY").trim();
	    kod_prich = (kod_prich.length() == 1 ? "0" + kod_prich : kod_prich).substring(0, 2);

	    // Reason codes 01, 02 and 04 require a diagnosis code; for example, "4" becomes "04" and
	    // needs one.
	    if ( (kod_prich.equals("01") || (kod_prich.equals("02") || kod_prich.equals("04")) ) &&
		 (c.getTextFromComponent("KOD_DIAGNOSIS").trim().isEmpty()) ) {

		valid = 0; errorMessage = "Не введен код диагноза";
	    }
	}

	// Work place is required only when CB_EXCHANGE is unchecked and CHECK_WORK_PLACE is absent or
	// equals true, ignoring case; any other value, such as false, skips the check.
	if ( !c.getCheckBox("CB_EXCHANGE").isSelected() &&
	    c.getTextFromComponent("WORK_PLACE").trim().isEmpty() ) {

	    String work_place_check = new ProgramOptions().getUserProperties().getProperty("CHECK_WORK_PLACE");

	    if ( work_place_check == null || Boolean.parseBoolean(work_place_check) ) {
		valid = 0;
		errorMessage = "Не введено место работы пациента";
	    }
	}

	if ( c.getTextFromComponent("NUMBER_LAST_BLANK").trim().isEmpty()) {
	    valid = 0; errorMessage = "Не введен номер закрываемого листка нетрудоспособности";
	}

	// Unlike the fields above, the two date fields are tested without trim, so a value of only
	// spaces passes these checks.
	if (c.getTextFromComponent("DATE_END").isEmpty()) {
	    valid = 0; errorMessage = "Не введена дата закрытия листка нетрудоспособности";
	}
	if (c.getTextFromComponent("DATE_BEGIN").isEmpty()) {
	    valid = 0; errorMessage = "Не введена дата открытия первичного листка нетрудоспособности";
	}
	if (c.getTextFromComponent("DAYS").isEmpty()) {
	    valid = 0; errorMessage = "Не введено количество дней нетрудоспособности";
	} else {
	    String daysStr = c.getTextFromComponent("DAYS");
	    if (!SUtil.isNum(daysStr)) {
		valid = 0;
		errorMessage = "Количество дней нетрудоспособности должно быть выражено в числовом формате";
	    } else {
		int days = Integer.parseInt(daysStr);
		// Accepts 1 to 400 inclusive; for example, 0 or 401 fails.
		if (days < 1 || days > 400) {
		    valid = 0; errorMessage = "Недопустимое количество дней";
		}
	    }

	}

 	// Status is 1 when every check passes and 3 otherwise. errorMessage is not cleared, so after a
 	// passing call it still holds the text from an earlier failure; read it only together with
 	// status 3.
 	if (valid != 0) {
	    status = 1;
        } else {
            status = 3;
        }
    }

    public int getStatus() { return status; }

    public String getErrorMessage() { return errorMessage; }

    public String checkDiagnosisCode(ComponentsManager c) {
	// Returns null when there is no reason code or when a required diagnosis is missing, since
	// validateForm reports that case. Otherwise it warns when reason 02 has a non-trauma
	// diagnosis, or when reason 01 has a trauma diagnosis.
	if (c.getTextFromComponent("CASE_DISABILITY").trim().isEmpty()) { return null; }
	String kod_prich = c.getTextFromComponent("CASE_DISABILITY").trim();
	kod_prich = (kod_prich.length() == 1 ? "0" + kod_prich : kod_prich).substring(0, 2);

	if ( (kod_prich.equals("01") || (kod_prich.equals("02") || kod_prich.equals("04")) ) &&
             (c.getTextFromComponent("KOD_DIAGNOSIS").trim().isEmpty()) ) {
            return null;
	} else {
	    String diagnosis = c.getTextFromComponent("KOD_DIAGNOSIS").trim();
	    // For example, reason 02 with diagnosis J06 warns, while reason 02 with S52 does not.
	    if (kod_prich.equals("02") && !isTraumaCode(diagnosis)) {
		return "Код причины нетрудоспособности - '02 - травма', а код диагноза - '" + diagnosis +
		    "' не относится к травматологическим. Проверьте, возможно это ошибка.";
	    }
	    if (kod_prich.equals("01") && isTraumaCode(diagnosis)) {
		return "Код причины нетрудоспособности - '01 - заболевания', а код диагноза - '" + diagnosis +
		    "' относится к травматологическим. Проверьте, возможно это ошибка.";
	    }
	}
	return null;
    }

    public String checkDaysLimit(ComponentsManager c) {
	if (!c.getTextFromComponent("DAYS").isEmpty()) {
	    // This expects numeric text in DAYS; non-numeric text throws NumberFormatException here.
	    int daysCount = Integer.parseInt(c.getTextFromComponent("DAYS"));

	    // Days above 123 give a warning, well below the 400-day limit enforced in validateForm;
	    // for example, 124 warns and 123 does not.
	    if (daysCount > 123) {
		return "Количество дней временной нетрудоспособности составляет " +
			Integer.toString(daysCount) + " дн." +
			" Проверьте, возможно это ошибка.";
	    }
	}
	return null;
    }

    // Правила проверки полей: имя поля, тип поля и сообщение, если проверка не пройдена.
    private void initFieldRules() {
	fieldRules = new HashMap();

	fieldRules.put(1, new String[]{"DISABILITY_BEGIN", "d", "не введено с какого числа"});
	fieldRules.put(2, new String[]{"DISABILITY_END", "d", "не введено по какое число"});
	fieldRules.put(3, new String[]{"POST", "t", "не введена должность врача"});
	fieldRules.put(4, new String[]{"DOCTOR", "t", "не введена фамилия врача"});

	fieldRules.put(5, new String[]{"POST", "vk", "не заполнена графа должности председателя ВК"});
	fieldRules.put(6, new String[]{"DOCTOR", "vk", "не введена фамилия председателя ВК"});

	fieldRules.put(7, new String[]{"CB_VK", "vk_key", ""});
    }

    private boolean isTraumaCode(String diagnosis) {
	String minTrauma = "S00";
	String maxTrauma = "T35";

	// A code shorter than three characters is no trauma code.
	if (diagnosis == null || diagnosis.length() < 3) { return false; }
	// The first three characters are compared as strings by character code, so T35 counts as
	// trauma and T36 does not, and lowercase s10 is outside the range because lowercase letters
	// sort after uppercase ones.
	if (diagnosis.substring(0, 3).compareTo(minTrauma) >= 0 && diagnosis.substring(0, 3).compareTo(maxTrauma) <= 0) {
	    return true;
	}
	return false;
    }
}
