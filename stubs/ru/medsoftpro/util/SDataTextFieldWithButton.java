/*
 * Stand-in for the maker's library class ru.medsoftpro.util.SDataTextFieldWithButton (outside code that
 * can't be had), written from its callers: a panel with an SDataTextField and a calendar button.
 * getValue() gives the "dd.MM.yyyy" text, or "" when empty. setEditable affects only the text, the button
 * stays usable. The observer is told after the user picks a date or commits an edit, not after setValue.
 */
package ru.medsoftpro.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SDataTextFieldWithButton extends JPanel {

    private final SDataTextField field = new SDataTextField();
    private InterformListener observer;
    private boolean quiet;

    public SDataTextFieldWithButton() {
        super(new BorderLayout());
        JButton button = new JButton("...");
        button.setMargin(new Insets(0, 2, 0, 2));
        button.setPreferredSize(new Dimension(24, 20));
        add(field, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
        button.addActionListener(e -> SOptionPane.setDateFromCalendarInField(SwingUtilities.getWindowAncestor(this), field));
        field.addPropertyChangeListener("value", e -> {
            if (!quiet && observer != null) {
                observer.action(getValue());
            }
        });
    }

    public Object getValue() {
        Object v = field.getValue();
        return v == null ? "" : v;
    }

    public String getStringValue() {
        return getValue().toString();
    }

    public void setValue(String value) {
        quiet = true;
        try {
            field.setValue(value);
        } finally {
            quiet = false;
        }
    }

    public void setEditable(boolean editable) {
        field.setEditable(editable);
    }

    public void setObserver(InterformListener observer) {
        this.observer = observer;
    }
}
