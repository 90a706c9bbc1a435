/*
 * Relays chosen result tuples from another form to the journal panel's own listener.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.ToupleFour;

class ResultForwardListener implements InterformListener {
    final SickListJournalPanel owner;

    ResultForwardListener(SickListJournalPanel parent) {
        owner = parent;
    }

    public void action(Object obj) {
        // The first element must be a non-null Integer. For a matching code a new tuple is built
        // with the same four values, so (3, a, b, c) arrives as (3, a, b, c), while (2, a, b, c)
        // is dropped.
        ToupleFour tf = (ToupleFour) obj;
        // only these result codes are passed on to the panel's listener
        switch ((Integer) tf.first) {
            case 1:
                owner.listener.action(new ToupleFour(1, tf.second, tf.third, tf.fours));
                break;
            case 3:
                owner.listener.action(new ToupleFour(3, tf.second, tf.third, tf.fours));
                break;
            case 4:
                owner.listener.action(new ToupleFour(4, tf.second, tf.third, tf.fours));
                break;
            case 15:
                owner.listener.action(new ToupleFour(15, tf.second, tf.third, tf.fours));
                break;
            default:
                break;
        }
    }
}
