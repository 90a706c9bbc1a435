package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import ru.medsoftpro.util.SUtil;

// фильтр для обработчика документов
class DigitsOnlyFilter extends DocumentFilter {
    final NumericTextField textField;
    DigitsOnlyFilter(NumericTextField pTextField) {
        super();
        textField = pTextField;
    }
    // пропускаем только цифры, не более двенадцати знаков
    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset,
                        int length, String string, AttributeSet as)
        throws BadLocationException {
        // Any input with a non-digit is dropped as a whole, while the selected range is still
        // removed.
        if (!SUtil.isNum(string)) {
            fb.replace(offset, length, "", as);
            return;
        } else if (string.length() <= 12 - fb.getDocument().getLength() + length) {
            fb.replace(offset, length, string, as);
            return;
        }
        // если со вставкой в поле больше 12 цифр, оставляем из вставки первые, что помещаются
        fb.replace(offset, length, string.substring(0, 12 - fb.getDocument().getLength() + length), as);
    }

}
