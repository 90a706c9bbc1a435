/*
 * Orders case-number cells numerically instead of as text, so "9" sorts before "10" where text
 * order would put "10" first.
 */
package unnamed;

import java.util.Comparator;

class CaseNumberComparator implements Comparator {

    final CaseRowSorter owner;

    CaseNumberComparator(CaseRowSorter sorter) {
        super();
        owner = sorter;
    }

    public int compare(String text1, String text2) {
        Integer val1 = Integer.valueOf(Integer.parseInt(text1));
        Integer val2 = Integer.valueOf(Integer.parseInt(text2));
        return val1.compareTo(val2);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Values are read through toString and parsed as int, so a null cell or non-integer text
        // throws.
        return compare(obj1.toString(), obj2.toString());
    }
}
