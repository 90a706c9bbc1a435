package unnamed;

import zenvator.worktable.Workplace;

import ru.medsoftpro.util.VerifyerRecord;

/**
 * Reports the outcome of a workplace check as NOT_OK, PARTIAL or OK and leaves the reason in the
 * inherited check string.
 */
public class WorkplaceVerifier extends VerifyerRecord {

    public static int NOT_OK = 0;
    public static int PARTIAL = 1;
    public static int OK = 2;

    /**
     * Only the full and short names are checked; if both are missing, the message names the short
     * name.
     */
    public int checkWorkplace(Workplace workplace) {
        String message = "", checkString = "";
        boolean noCheckErrors = false;
        int verifyerState = NOT_OK;

        // a later failed check replaces the message of an earlier one
        if (isEmpty(workplace.getFullName())) {
            message = "не введено полное наименование организации";
        }
        if (isEmpty(workplace.getShortName())) {
            message = "не введено сокращенное наименование организации";
        }

        // An empty message means every check passed; the flag below decides the returned state
        // from it.
        if(message.equals("")){
            noCheckErrors = true;
        }

        if (!noCheckErrors){
            verifyerState = NOT_OK;
            checkString = message;
        }else{
            verifyerState = OK;
        }

        // The check string is set on every call, so an empty string replaces the text of an
        // earlier call.
        super.setCheckString(checkString);
        return verifyerState;
    }
}
