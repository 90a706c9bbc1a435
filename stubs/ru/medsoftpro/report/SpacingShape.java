/*
 * Stand-in for the maker's library shape type that ru.medsoftpro.report.PreviewManager.getSpacingShape returns
 * (outside code that can't be had): one print field's font and character pitch (space, in points; 0 draws the
 * text plainly). It keeps them for the stand-in preview; it has no position (that lives in the maker's .udx).
 */
package ru.medsoftpro.report;

import java.awt.Font;

public class SpacingShape {

    private Font font = new Font("Monospaced", Font.PLAIN, 9);
    private double space;

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    public void setSpace(double space) {
        this.space = space;
    }

    public double getSpace() {
        return space;
    }
}
