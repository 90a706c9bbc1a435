/*
 * Finds where a chain of blanks starts and which date to use for it. It walks from the given blank
 * through blanks looked up by number until one is primary, has no number, or ends the chain, and a
 * RepeatCounter caps the walk. The result is a ToupleTwo built from the blank reached and the
 * chosen date.
 */
package unnamed;

import zenvator.entity.Blank;

import java.util.Date;

import ru.medsoftpro.util.ToupleTwo;

public class DisabilityDateResolver {
    public ToupleTwo resolveDisabilityStart(Blank blank) {
        BlankDao blankDao = new BlankDao();
        Date date = null;
        Blank current = blank;
        boolean isPrimary = isPrimary(current);
        if (isPrimary) {
            date = current.getDisabilityBegin1();
        } else {
            // Ends the loop after the sixth pass with one number, so a cycle of lookups cannot
            // spin forever.
            RepeatCounter repeatCounter = new RepeatCounter(this);
            while (!isPrimary) {
                String number = current.getNumber();
                if (number == null || number.isEmpty()) {
                    isPrimary = true;
                    date = current.getDisabilityBegin1();
                } else {
                    Blank previous = blankDao.findBlankByNumber(number);
                    // Here the current blank's getDateBeginCaseDisease is used instead of a
                    // disability date.
                    if (previous == null || (previous.getNumber() != null && previous.getNumber().equals(previous.getNumberSickList()))) {
                        date = current.getDateBeginCaseDisease();
                        isPrimary = true;
                    } else {
                        current = previous;
                        date = current.getDisabilityBegin1();
                        isPrimary = isPrimary(current);
                    }
                }
                if (repeatCounter.registerRepeat(number)) {
                    isPrimary = true;
                }
            }
        }
        return new ToupleTwo(current, date);
    }

    /**
     * A null flag counts as not primary.
     */
    private boolean isPrimary(Blank blank) {
        if (blank.isPrimaryBlank() != null && blank.isPrimaryBlank().booleanValue()) {
            return true;
        }
        return false;
    }
}
