/*
 * Uppercases the first character of text that a replace puts at the very start of the document and
 * passes text at any other offset through unchanged.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class CapitalizeDocumentFilter extends DocumentFilter {

   
    @Override
    public void replace(DocumentFilter.FilterBypass bypass, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {

        
        // Only offset 0 is touched, so "a" typed into an empty field becomes "A", while "a" typed
        // after it stays lower case.
        if (offset == 0) {   
            bypass.replace(offset, length, capitalizeFirst(text), attrs);
        } else {
            bypass.replace(offset, length, text, attrs);
        }
    }

    private String capitalizeFirst(String text) {
        // Null or empty text becomes "", so at offset 0 the replace then only removes the given
        // length and inserts nothing.
        if (text == null || text.isEmpty()) return "";
        String first = text.substring(0, 1).toUpperCase();
        String tail= text.substring(1, text.toString().length());
        return first + tail;
    }
}
