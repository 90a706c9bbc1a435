package unnamed;

import javax.swing.text.AbstractDocument;

/**
 * поле номера листка нетрудоспособности, 
 * где могут быть только цифры
 */
public class NumericTextField extends javax.swing.JTextField {
    
    public NumericTextField() {
        super();
        // Width for the twelve-digit number; the length limit itself is in the listener and the
        // filter.
        setColumns(12);
        // ограничим-таки длину поля до двенадцати знаков!
        addKeyListener(new NumberLengthKeyListener(this));
        setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        //------------------------------------------------------------------------------
        // работаем с документом...
        // позволяем вводить только цифры в данном поле
        ((AbstractDocument)getDocument()).setDocumentFilter(new DigitsOnlyFilter(this));
    }
}
