/*
 * Counts how often each non-empty string is registered and reports when one passes a limit of 5.
 * The first registration stores 1, and only the sixth and later registrations of the same string
 * return true. Null or empty strings are never counted and always return false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class RepeatCounter {
    private final Map counts;
    private final int limit;
    final DisabilityDateResolver owner;

    RepeatCounter(DisabilityDateResolver disabilityDateResolver) {
        this.owner = disabilityDateResolver;
        this.counts = new HashMap();
        this.limit = 5;
    }

    public boolean registerRepeat(String str) {
        if (str != null && !str.isEmpty()) {
            if (this.counts.containsKey(str)) {
                int intValue = ((Integer) this.counts.get(str)).intValue();
                int i = intValue + 1;
                this.counts.put(str, Integer.valueOf(i));
                if (intValue + 1 > limit) {
                    return true;
                }
                return false;
            }
            this.counts.put(str, 1);
            return false;
        }
        return false;
    }
}
