/*
 * Stand-in for the maker's library class ru.medsoftpro.util.colorLine.TableRowColor (outside code that can't be
 * had), written from its callers: a sample table row (a label) with buttons that pick its text and background
 * colours through JColorChooser. The colours are given and read as ARGB ints, background first in setColor.
 */
package ru.medsoftpro.util.colorLine;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class TableRowColor extends JPanel {

    private final JLabel sampleLabel = new JLabel();

    public TableRowColor() {
        setLayout(new AbsoluteLayout());
        sampleLabel.setOpaque(true);
        sampleLabel.setBackground(Color.WHITE);
        sampleLabel.setForeground(Color.BLACK);
        sampleLabel.setFont(new Font("Tahoma", 0, 12));
        add(sampleLabel, new AbsoluteConstraints(0, 0, 320, 20));
        add(colorButton("цвет текста", true), new AbsoluteConstraints(330, 0, 150, 20));
        add(colorButton("цвет фона", false), new AbsoluteConstraints(490, 0, 150, 20));
    }

    private JButton colorButton(final String title, final boolean foreground) {
        JButton button = new JButton(title);
        button.setFont(new Font("Tahoma", 0, 12));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color old = foreground ? sampleLabel.getForeground() : sampleLabel.getBackground();
                Color c = JColorChooser.showDialog(TableRowColor.this, title, old);
                if (c != null) {
                    if (foreground) {
                        sampleLabel.setForeground(c);
                    } else {
                        sampleLabel.setBackground(c);
                    }
                }
            }
        });
        return button;
    }

    public void setText(String text) {
        sampleLabel.setText(text);
    }

    public void setLabelBorder(Border border) {
        sampleLabel.setBorder(border);
    }

    public int getColorForeground() {
        return sampleLabel.getForeground().getRGB();
    }

    public int getColorBackground() {
        return sampleLabel.getBackground().getRGB();
    }

    public void setColor(int background, int foreground) {
        sampleLabel.setBackground(new Color(background, true));
        sampleLabel.setForeground(new Color(foreground, true));
    }
}
