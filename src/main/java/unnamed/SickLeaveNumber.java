/*
 * Holds one sick-leave sheet number and checks it. validate tests the format and records the first
 * failing rule's message for getErrorMessage, while isAccepted reports whether
 * BlankDao.hasSickListNumber returns true for the number.
 */
package unnamed;

import ru.medsoftpro.util.SUtil;

public class SickLeaveNumber {

    private String errorMessage;
    private String number;
    private final String formCode = "31";

    public SickLeaveNumber(String number) {
        this.number = number;
    }

    /**
     * Checks run in order: empty, digits only, then exactly 12 characters. A null number throws on
     * isEmpty, and a later success does not clear an earlier error message.
     */
    public boolean validate() {
        if (number.isEmpty()) {
            errorMessage = "Отсутствует номер листка нетрудоспособности.";
            return false;
        }

        if (!SUtil.isNum(number)) {
            errorMessage = "Номер листка нетрудоспособности должен быть цифровой.";
            return false;
        }

        if (number.length() != 12) {
            errorMessage = "Длина номера листка нетрудоспособности должна быть 12 цифр.";
            return false;
        }

        return true;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isAccepted() {
        BlankDao dao = new BlankDao();

        if (dao.hasSickListNumber(number)) {
            return true;
        }

        return false;
    }
}
