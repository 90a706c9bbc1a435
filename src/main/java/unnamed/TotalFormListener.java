package unnamed;

import java.util.Date;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleFour;

/**
 * Opens the report chosen in the report selection panel: (code, period text, start, end).
 */
class TotalFormListener implements InterformListener {
    final MainController controller;

    TotalFormListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void action(Object obj) {
        ToupleFour tf = (ToupleFour) obj;
        // Codes other than 11, 12 and 14 do nothing. A null first throws NullPointerException on
        // unboxing.
        switch ((Integer) tf.first) {
            case 11:
                // Same call as code 12, but with false in place of the staff-only flag.
                controller.openCaseDisease((String) tf.second, (Date) tf.third, (Date) tf.fours, false);
                break;
            case 12:
                // Form 16-ВН for the hospital's own staff only.
                controller.openCaseDisease((String) tf.second, (Date) tf.third, (Date) tf.fours, true);
                break;
            case 14:
                // Takes the same period text and dates, but opens the bad sheets list.
                controller.loadBadSicklists((String) tf.second, (Date) tf.third, (Date) tf.fours);
                break;
        }
    }
}
