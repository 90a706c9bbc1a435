package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 *  Класс, рисующий метку из двух прямоугольников с общим углом.
 */
public class CrossMarkerShape {
    
    /**
     * Top-left corner shared by both bars of the mark.
     */
    private Double x;
    
    private Double y;
    
    public static final Double SMALL_SIZE = 12.;
    
    /**
     * Длина метки
     */
    public static final Double LENGTH = 72.;
    
    /**
     * Толщина метки
     */
    public static final Double THICKNESS = 6.;

    /**
     * Поля окна предпросмотра, ограничивающие ход метки
     */
    public static final Double leftPadding = THICKNESS, rightPadding = THICKNESS;

    /**
     * Создать метку в точке с координатами x, y
     */
    public CrossMarkerShape(Double x, Double y) {
        this.x = x;
        this.y = y;
    }
    
    /**
     * Нарисовать метку черным цветом
     */
    public void draw(Graphics2D g)
    {
        // The colour stays set on the Graphics2D after this call returns.
        g.setColor(Color.BLACK);
        
        // Horizontal bar, LENGTH wide and THICKNESS tall. With the vertical bar it forms an L
        // shape that shares a 6x6 corner square.
        Rectangle2D.Double r1 = new Rectangle2D.Double(x, y, LENGTH, THICKNESS);
        g.draw(r1);
        g.fill(r1);
        
        // Vertical bar, THICKNESS wide and LENGTH tall, starting at the same corner.
        Rectangle2D.Double r2 = new Rectangle2D.Double(x, y, THICKNESS, LENGTH);
        g.draw(r2);
        g.fill(r2);
    }

    /**
     * @param x the x to set
     */
    public void setX(Double x) {
        this.x = x;
    }

    /**
     * @param y the y to set
     */
    public void setY(Double y) {
        this.y = y;
    }
    
}
