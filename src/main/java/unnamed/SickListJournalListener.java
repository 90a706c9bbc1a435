package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleFour;

/**
 * The journal's listener: code 6 opens the blank whose id is the second value; 1, 3, 4 and 15 start
 * a new blank with the numbers from the number dialog. Then the form is shown.
 */
class SickListJournalListener implements InterformListener {
    final MainController controller;

    SickListJournalListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void action(Object obj) {
        ToupleFour tf = (ToupleFour) obj;
        DisabilityPanel form = controller.disabilityPanel;
        String number = (String) tf.second;
        String previous = (String) tf.third;
        // Unboxing throws NullPointerException if first is null, and the cast throws
        // ClassCastException if it is not an Integer.
        switch ((Integer) tf.first) {
            case 1:
                // A primary sheet carries no previous number and no start date.
                form.open(SickListAction.PRIMARY, number, null, null);
                break;
            case 3:
                form.open(SickListAction.ALTER_JOB, number, previous, null);
                break;
            case 4:
                // A start date comes only when the previous sheet is not in the database.
                form.open(tf.fours == null ? SickListAction.PROLONG : SickListAction.PROLONG_ANOTHER,
                        number, previous, tf.fours);
                break;
            case 15:
                form.open(SickListAction.BAD_SICK_LIST, number, previous, tf.fours);
                break;
            case 6:
                // Here second holds a database id, and Integer.valueOf throws
                // NumberFormatException if it is not a decimal number.
                form.openExisting(Integer.valueOf(number));
                break;
            default:
                // Unknown codes return before the form is shown.
                return;
        }
        // Reached only after one of the cases has filled the form.
        controller.startNewDisability();
    }
}
