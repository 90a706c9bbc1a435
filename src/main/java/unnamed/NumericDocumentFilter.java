/*
 * Lets a replace through only when SUtil.isNum accepts the text. Otherwise it still performs the
 * replace with an empty string, so a selected range is removed but nothing is inserted.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.DocumentFilter;

import ru.medsoftpro.util.SUtil;

public class NumericDocumentFilter extends DocumentFilter {
     
    @Override
        public void replace(DocumentFilter.FilterBypass bypass, int offset, int length, String text, AttributeSet attrs) {
                try {
                    if(SUtil.isNum(text)) {
                        bypass.replace(offset, length, text, attrs);
                    }else {
                        bypass.replace(offset, length, "", attrs);
                    }
                } catch (Throwable ex) {
                    // Rethrows checked exceptions such as BadLocationException unchanged, because
                    // this override declares no throws clause.
                    throw sneakyThrow(ex);
                }
                
        }

    // rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
 
}
