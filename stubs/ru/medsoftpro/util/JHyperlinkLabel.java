/*
 * Stand-in for the maker's library class ru.medsoftpro.util.JHyperlinkLabel (outside code that can't be had),
 * written from its callers: a label shown as an underlined link with a hand cursor; a click passes the text
 * given to prepareLabel to the observer.
 */
package ru.medsoftpro.util;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;

public class JHyperlinkLabel extends JLabel {

    private String link = "";
    private InterformListener observer;

    public JHyperlinkLabel() {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (observer != null) {
                    observer.action(link);
                }
            }
        });
    }

    public void prepareLabel(String text) {
        link = text;
        setText("<html><u>" + text + "</u></html>");
    }

    public void setObserver(InterformListener observer) {
        this.observer = observer;
    }
}
