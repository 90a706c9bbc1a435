package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Панель, рисующая сетку ячеек в заданном масштабе.
 */
public class ScaledGridPanel extends JPanel {

    private CrossMarkerShape grid;
    private final Double gridWidth  = 10d;
    private final Double gridHeight = 10d;
    private Double widthMargin, heightMargin,
            insetX = 0.2, insetY = 0.2;
    private Double scaleFactor = 2.0;

    public ScaledGridPanel() {
        grid = new CrossMarkerShape( gridWidth, gridHeight );
        initComponents();
        // Computed from the preferred size of 200x200 set in initComponents, so it must run after
        // that call.
        widthMargin = getPreferredSize().getWidth() - ( CrossMarkerShape.leftPadding + CrossMarkerShape.rightPadding );
        // Vertical margin also subtracts the horizontal paddings, so both margins are reduced by
        // the same amount.
        heightMargin = getPreferredSize().getHeight() - ( CrossMarkerShape.leftPadding + CrossMarkerShape.rightPadding );
    }
    
    /**
     * Ширина панели за вычетом отступов сетки
     * 
     * @return Double
     */
    public Double getWidthMargin() {
        return widthMargin;
    }

    /**
     * Высота панели за вычетом отступов сетки
     * 
     * @return Double 
     */
    public Double getHeightMargin() {
        return heightMargin;
    }

    /**
     * <p><code> Геттер </code> для значения отступа ячеек по горизонтали</p>
     * 
     * <p><code> по умолчанию </code> установлено значение 0.2</p>
     * 
     * @return Double
     */
    public Double getInsetX() {
        return this.insetX;
    }

    /**
     * <p><code> Геттер </code> для значения отступа ячеек по вертикали</p>
     * 
     * <p><code> по умолчанию </code> установлено значение 0.2</p>
     * 
     * @return Double
     */
    public Double getInsetY() {
        return this.insetY;
    }
    
    /**
     * Создает новую сетку с заданными значениями
     * 
     * @param inX - {@linkplain Double}
     * @param inY - {@linkplain Double}
     */
    public void setGrid(Double inX, Double inY){
        this.grid = new CrossMarkerShape( inX, inY );
    }
    
    /**
     * Задает коэффициент масштабирования при отрисовке
     * 
     * @param scaleFactor - {@linkplain Double}
     */
    public void setScaleFactor(Double scaleFactor){
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void paintComponent( Graphics g ) {
        super.paintComponent( g );
        Graphics2D g2 = (Graphics2D) g;

        // Scaling changes the whole coordinate system, so the grid is drawn in its own units,
        // enlarged here by scaleFactor, which the margin panel takes from its scale combo.
        g2.scale( scaleFactor, scaleFactor );                      
        grid.draw( g2 );
    }

    /**
     * Задает новые значения сетки и перерисовывает панель
     * 
     * @param newX
     * @param newY 
     */
    public void setGridValues( Double newX, Double newY ) {
        // Changes the existing grid in place, while setGrid replaces it and leaves the repaint to
        // the caller.
        grid.setX( newX );
        grid.setY( newY );
        repaint();
    }

    private void initComponents() {
        
        setBackground(new Color(255,255,255));
        setPreferredSize(new Dimension(200,200));

        GroupLayout backgroundPanelLayout = new GroupLayout(this);
        this.setLayout(backgroundPanelLayout);
        backgroundPanelLayout.setHorizontalGroup(
                backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 200, Short.MAX_VALUE)
                );
        backgroundPanelLayout.setVerticalGroup(
                backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 200, Short.MAX_VALUE)
                );
    }
}
