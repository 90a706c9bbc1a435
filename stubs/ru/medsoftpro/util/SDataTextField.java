/*
 * Stand-in for the maker's library class ru.medsoftpro.util.SDataTextField (outside code that can't be had),
 * written from its callers: a JFormattedTextField for a date with the mask "##.##.####" and placeholder '_'.
 * Its value is the String "dd.MM.yyyy", or null when unset (setValue("") and an all-placeholder text
 * give null).
 * It checks only the mask's digits, not that the date exists.
 */
package ru.medsoftpro.util;

import java.text.ParseException;
import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class SDataTextField extends JFormattedTextField {

    static final String EMPTY_TEXT = "__.__.____";

    public SDataTextField() {
        setFormatterFactory(new DefaultFormatterFactory(new DateMask()));
        setFocusLostBehavior(COMMIT_OR_REVERT);
    }

    /** An empty text unsets the field: the value becomes null. */
    @Override
    public void setValue(Object value) {
        super.setValue("".equals(value) ? null : value);
    }

    private static class DateMask extends MaskFormatter {

        DateMask() {
            try {
                setMask("##.##.####");
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            setPlaceholderCharacter('_');
            setValueContainsLiteralCharacters(true);
            setCommitsOnValidEdit(true);
        }

        @Override
        public Object stringToValue(String text) throws ParseException {
            if (text == null || text.isEmpty() || EMPTY_TEXT.equals(text)) {
                return null;
            }
            return super.stringToValue(text);
        }

        @Override
        public String valueToString(Object value) throws ParseException {
            if (value == null || value.toString().isEmpty()) {
                return EMPTY_TEXT;
            }
            return super.valueToString(value);
        }
    }
}
