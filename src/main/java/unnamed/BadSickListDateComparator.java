/*
 * Compares two date cell texts for BadSickListRowSorter by passing them to
 * TextUtils.compareDateStrings.
 */
package unnamed;

import java.util.Comparator;

class BadSickListDateComparator implements Comparator {

    final BadSickListRowSorter owner;

    BadSickListDateComparator(BadSickListRowSorter sorter) {
        super();
        owner = sorter;
    }

    public int compare(String text1, String text2) {
        return TextUtils.compareDateStrings(text1, text2);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Cells in a column sorted this way must hold Strings or null; any other type fails the
        // cast.
        return compare((String) obj1, (String) obj2);
    }
}
