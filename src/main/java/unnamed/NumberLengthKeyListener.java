/*
 * Key listener for a NumericTextField: typed keys are dropped once the text reaches twelve
 * characters, and the text turns red whenever its length is not exactly twelve and black when it
 * is twelve.
 */
package unnamed;

import java.awt.Color;

// слушатель длины номера
class NumberLengthKeyListener implements java.awt.event.KeyListener {
    
    final NumericTextField textField;
    
    NumberLengthKeyListener(NumericTextField pTextField) {
        super();
        textField = pTextField;
    }
    
    @Override
    public void keyTyped(java.awt.event.KeyEvent evt) {
        // Key-typed events arrive before the character is inserted, so at twelve characters the
        // next one is dropped.
        if (textField.getText().length() == 12) evt.consume();
    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent evt) {
        if ((textField.getText().length() < 12) || (textField.getText().length() > 12)) {
            textField.setForeground(Color.red);
        }
        if (textField.getText().length() == 12) {
            textField.setForeground(Color.black);
        }
    }

    @Override
    public void keyReleased(java.awt.event.KeyEvent evt) {
        // Key-released events see the text after the edit, so the colour reflects the updated
        // length.
        if ((textField.getText().length() < 12) || (textField.getText().length() > 12)) {
            textField.setForeground(Color.red);
        }
        if (textField.getText().length() == 12) {
            textField.setForeground(Color.black);
        } 
    }
    
}
