package unnamed;

import zenvator.entity.Blank;

import java.util.Date;

import ru.medsoftpro.util.ToupleTwo;

/**
 * Walks back through linked blanks by number to find the start date of the whole disability case.
 */
public class DisabilityDateResolver {
    /**
     * Returns the blank where the walk stopped together with the chosen date; the date may be null
     * if that blank has none.
     */
    public ToupleTwo resolveDisabilityStart(Blank blank) {
        BlankDao blankDao = new BlankDao();
        Date date = null;
        Blank blank2 = blank;
        boolean isPrimary = isPrimary(blank2);
        if (isPrimary) {
            date = blank2.getDisabilityBegin1();
        } else {
            RepeatCounter repeatCounter = new RepeatCounter(this);
            // Each step loads the blank whose number is the current blank's number, until a
            // primary blank, an empty number or a repeat ends the walk.
            while (!isPrimary) {
                String number = blank2.getNumber();
                if (number == null || number.isEmpty()) {
                    isPrimary = true;
                    date = blank2.getDisabilityBegin1();
                } else {
                    Blank findBlankByNumber = blankDao.findBlankByNumber(number);
                    // A missing lookup, or a blank whose sick-list number equals its own number,
                    // stops the walk and uses the case start date instead.
                    if (findBlankByNumber == null || (findBlankByNumber.getNumber() != null && findBlankByNumber.getNumber().equals(findBlankByNumber.getNumberSickList()))) {
                        date = blank2.getDateBeginCaseDisease();
                        isPrimary = true;
                    } else {
                        blank2 = findBlankByNumber;
                        date = blank2.getDisabilityBegin1();
                        isPrimary = isPrimary(blank2);
                    }
                }
                // Guards against cycles: once one number has come up more than five times the loop
                // stops with the last date found.
                if (repeatCounter.registerRepeat(number)) {
                    isPrimary = true;
                }
            }
        }
        return new ToupleTwo(blank2, date);
    }

    /**
     * A null primary flag counts as not primary.
     */
    private boolean isPrimary(Blank blank) {
        if (blank.isPrimaryBlank() != null && blank.isPrimaryBlank().booleanValue()) {
            return true;
        }
        return false;
    }
}
