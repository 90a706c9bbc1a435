/*
 * Lets the user move the top-left corner of a grid shown in a ScaledGridPanel preview with four
 * arrow buttons, and pick a preview zoom from a percent combo box. Margins are held as millimetres
 * multiplied by PIXEL_SIZE_MM. They are converted back to millimetres for the getters and the two
 * labels, and multiplied by CrossMarkerShape.SMALL_SIZE before they reach the preview. Each button
 * goes through its own listener class to an on... method and then to adjustMargin, which checks a
 * bound, steps one margin and refreshes the preview and labels. The scale combo box is backed by
 * PercentComboModel, whose factor is pushed to the preview on construction and on each change.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class MarginSettingsPanel extends JPanel {
    /**
     * This is the amount added to or taken from a stored margin on each press, in the stored unit
     * rather than millimetres: the default 2.0 appears as 2.0 / 0.376, about 5.3 mm, in the
     * labels.
     */
    private Double step = 2.0;
    /**
     * Both margins are stored as millimetres times PIXEL_SIZE_MM; the default 10.0 shows as 26.6
     * mm, because 10.0 / 0.376 is 26.5957 and formatMm rounds it to one decimal.
     */
    private Double leftMargin = 10.0;
    private Double topMargin = 10.0;
    /**
     * This model is created after initComponents and installed as the scaleCombo model;
     * onScaleChanged reads it, so it must exist before any scale change is handled.
     */
    private PercentComboModel percentModel;

    /**
     * This factor links the millimetre values used by the constructor and getters to the stored
     * margins: toPixels multiplies by it and toMm divides by it.
     */
    public static final Double PIXEL_SIZE_MM = 0.376; // мм

    /**
     * Creates new form MarginSettingsPanel
     */
    public MarginSettingsPanel() {
        // Order matters here: the components must exist before the model is installed, and the
        // preview gets its first factor, 0.35 for the default 100%, before adjustMargin draws the
        // grid.
        initComponents();
        percentModel = new PercentComboModel(this);
        scaleCombo.setModel(percentModel);
        preview.setScaleFactor(percentModel.getScaleFactor());
        // Direction 5 matches no case, so this call moves nothing. It only pushes the current
        // margins to the preview and fills the two labels, which otherwise still hold the
        // placeholder text from initComponents.
        adjustMargin(5);
    }

    /**
     * Runs the default constructor first, so the defaults are drawn once and then replaced. The
     * margins arrive in millimetres and are stored converted, while step is kept as given, in the
     * stored unit. setGrid receives the millimetre values scaled by SMALL_SIZE; then
     * adjustMargin(5) sends the converted margins through setGridValues and rewrites both labels.
     */
    public MarginSettingsPanel(Double leftMm, Double topMm, Double step) {
        this();
        leftMargin = toPixels(leftMm);
        topMargin = toPixels(topMm);
        this.step = step;
        preview.setGrid(toScaledPixels(leftMm), toScaledPixels(topMm));
        adjustMargin(5);
    }

    /**
     * Converting back means that a margin passed to the constructor in millimetres comes out the
     * same, apart from floating-point error, until a button moves it.
     */
    public Double getLeftMarginMm() {
        return toMm(leftMargin);
    }

    public Double getTopMarginMm() {
        return toMm(topMargin);
    }

    public void setVerticalScale(String vs) {
        verticalScaleCombo.setSelectedItem(vs);
    }

    /**
     * Returns the text on display, such as "100.5%"; the DefaultComboBoxModel built in
     * initComponents starts on its first entry, "97%".
     */
    public String getVerticalScale() {
        return verticalScaleCombo.getSelectedItem().toString();
    }

    /**
     * Takes effect only for a whole percent from 85% to 134%, written exactly as PercentComboModel
     * lists it, because the non-editable combo box ignores any value it does not find in its list.
     */
    public void setScale(String s) {
        scaleCombo.setSelectedItem(s);
    }

    public String getScale() {
        return scaleCombo.getSelectedItem().toString();
    }

    /**
     * toMm and toPixels undo each other apart from rounding: toPixels(10.0) is 3.76 and toMm(3.76)
     * is 10.0.
     */
    private Double toMm(Double pixels) {
        return pixels / PIXEL_SIZE_MM;
    }

    private Double toPixels(Double mm) {
        return mm * PIXEL_SIZE_MM;
    }

    /**
     * Scales by CrossMarkerShape.SMALL_SIZE with no unit conversion; adjustMargin applies it to
     * stored margins, while the second constructor applies it to millimetre values.
     */
    private Double toScaledPixels(Double mm) {
        return mm * CrossMarkerShape.SMALL_SIZE;
    }

    /**
     * Direction codes are 1 for up (top margin minus step), 2 for down, 3 for left and 4 for
     * right; any other value only refreshes. Each limit is tested on the scaled value before
     * stepping, so a margin can end up to one step past its bound.
     */
    private void adjustMargin(int dir) {
        switch (dir) {
            case 1:
                if (toScaledPixels(topMargin) > preview.getInsetY()) {
                    topMargin -= step;
                }
                break;
            case 2:
                if (toScaledPixels(topMargin) < preview.getHeightMargin()) {
                    topMargin += step;
                }
                break;
            case 3:
                if (toScaledPixels(leftMargin) > preview.getInsetX()) {
                    leftMargin -= step;
                }
                break;
            case 4:
                if (toScaledPixels(leftMargin) < preview.getWidthMargin()) {
                    leftMargin += step;
                }
                break;
        }
        // This runs for every direction, even when a bound blocked the step, so the preview and
        // labels always match the stored margins.
        preview.setGridValues(toScaledPixels(leftMargin), toScaledPixels(topMargin));
        // The labels show millimetres to one decimal: a stored 12.0 appears as 31.9, because 12.0
        // / 0.376 is 31.91.
        leftMarginLabel.setText("<html><b>" + formatMm(toMm(leftMargin)) + "</b> мм от <br> левого края </html>");
        topMarginLabel.setText("<html><b>" + formatMm(toMm(topMargin)) + "</b> мм от <br> верхнего края </html>");
    }

    /**
     * Rounds half up to tenths through Math.round, so 26.96 becomes 270 tenths and prints in
     * Double.toString form as "27.0".
     */
    private String formatMm(Double v) {
        v = (double) Math.round(v * 10) / 10;
        return Double.toString(v);
    }

    /**
     * Draws a one-pixel black frame just outside the preview. The frame starts one pixel up and to
     * the left and spans the preferred size plus one, so its far edges fall on the first pixels
     * past the preview. The preferred size is used, not the current size.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        int x = preview.getX() - 1;
        int y = preview.getY() - 1;
        Dimension p = preview.getPreferredSize();
        g.setColor(Color.BLACK);
        g2.draw(new Rectangle2D.Double(x, y, p.width + 1, p.height + 1));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        leftButton = new JButton();
        rightButton = new JButton();
        topMarginLabel = new JLabel();
        leftMarginLabel = new JLabel();
        scaleCombo = new JComboBox();
        scaleLabel = new JLabel();
        downButton = new JButton();
        upButton = new JButton();
        preview = new ScaledGridPanel();
        stretchHint = new JLabel();
        separator = new JSeparator();
        cellHint = new JLabel();
        verticalScaleCombo = new JComboBox();

        setMinimumSize(new Dimension(700, 400));
        setPreferredSize(new Dimension(700, 400));
        // AbsoluteLayout places each child at the x and y of its constraints; a width or height of
        // -1 takes the child's preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        leftButton.setIcon(new ImageIcon(getClass().getResource("/image/left.png"))); // NOI18N
        leftButton.setPreferredSize(new Dimension(40, 31));
        leftButton.addActionListener(new LeftButtonListener(this));

        add(leftButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 220, -1, -1));

        rightButton.setIcon(new ImageIcon(getClass().getResource("/image/right.png"))); // NOI18N
        rightButton.setPreferredSize(new Dimension(40, 31));
        rightButton.addActionListener(new RightButtonListener(this));

        add(rightButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 220, -1, -1));

        topMarginLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        topMarginLabel.setText("jLabel1");
        topMarginLabel.setVerticalAlignment(SwingConstants.TOP);

        add(topMarginLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 90, 80, 50));

        leftMarginLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        leftMarginLabel.setText("jLabel1");
        leftMarginLabel.setVerticalAlignment(SwingConstants.TOP);

        add(leftMarginLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 180, 73, 40));

        scaleCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // These are placeholder items; the constructor replaces this model with PercentComboModel
        // right after initComponents returns.
        scaleCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        scaleCombo.addItemListener(new ScaleComboListener(this));

        add(scaleCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 340, 120, -1));

        scaleLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        scaleLabel.setText("масштаб");

        add(scaleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 320, -1, -1));

        downButton.setIcon(new ImageIcon(getClass().getResource("/image/down.png"))); // NOI18N
        downButton.setPreferredSize(new Dimension(31, 40));
        downButton.addActionListener(new DownButtonListener(this));

        add(downButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, -1, -1));

        upButton.setIcon(new ImageIcon(getClass().getResource("/image/up.png"))); // NOI18N
        upButton.setPreferredSize(new Dimension(31, 40));
        upButton.addActionListener(new UpButtonListener(this));

        add(upButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 50, -1, -1));

        // Two 200-pixel gaps request a 200 by 200 area for the preview, which has no child
        // components of its own.
        GroupLayout previewLayout = new GroupLayout(preview);
        preview.setLayout(previewLayout);
        previewLayout.setHorizontalGroup(
            previewLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 200, Short.MAX_VALUE)
        );
        previewLayout.setVerticalGroup(
            previewLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 200, Short.MAX_VALUE)
        );

        add(preview, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 160, -1, -1));

        stretchHint.setFont(new Font("Tahoma", 2, 14)); // NOI18N
        stretchHint.setForeground(new Color(153, 0, 0));
        stretchHint.setText("<html>Настройка растяжения или сжатия изображения по вертикали относительно нормы - 100%.<html>");
        stretchHint.setVerticalAlignment(SwingConstants.TOP);

        add(stretchHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 10, 180, 90));

        separator.setOrientation(SwingConstants.VERTICAL);

        add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, 10, 350));

        cellHint.setFont(new Font("Tahoma", 2, 14)); // NOI18N
        cellHint.setForeground(new Color(153, 0, 0));
        cellHint.setText("<html>Для правильного впечатывания символов в ячейки листка, уточните положение левого верхнего уголка на листке нетрудоспособности, относительно края бланка.<html>");
        cellHint.setVerticalAlignment(SwingConstants.TOP);

        add(cellHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 170, 170));

        verticalScaleCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // Entries run in tenths of a percent from 97% to 104% and are followed by two entries
        // holding a single space; getVerticalScale returns whichever text is selected.
        verticalScaleCombo.setModel(new DefaultComboBoxModel(new String[] { "97%", "97.1%", "97.2%",
                "97.3%", "97.4%", "97.5%", "97.6%", "97.7%", "97.8%", "97.9%", "98%", "98.1%", "98.2%", "98.3%",
                "98.4%", "98.5%", "98.6%", "98.7%", "98.8%", "98.9%", "99%", "99.1%", "99.2%", "99.3%", "99.4%",
                "99.5%", "99.6%", "99.7%", "99.8%", "99.9%", "100%", "100.1%", "100.2%", "100.3%", "100.4%",
                "100.5%", "100.6%", "100.7%", "100.8%", "100.9%", "101%", "101.1%", "101.2%", "101.3%", "101.4%",
                "101.5%", "101.6%", "101.7%", "101.8%", "101.9%", "102%", "102.1%", "102.2%", "102.3%", "102.4%",
                "102.5%", "102.6%", "102.7%", "102.8%", "102.9%", "103%", "103.1%", "103.2%", "103.3%", "103.4%",
                "103.5%", "103.6%", "103.7%", "103.8%", "103.9%", "104%", " ", " " }));
        verticalScaleCombo.addItemListener(new VerticalScaleComboListener(this));

        add(verticalScaleCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 130, 120, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The button handlers map to adjustMargin codes: left 3, right 4, down 2 and up 1.
     */
    void onLeftButton(ActionEvent event) {
        adjustMargin(3);
    }

    void onRightButton(ActionEvent event) {
        adjustMargin(4);
    }

    /**
     * Only the preview's factor changes here; the stored margins, the values last sent through
     * setGridValues and the labels stay as they are.
     */
    void onScaleChanged(ItemEvent event) {
        preview.setScaleFactor(percentModel.getScaleFactor());
        preview.repaint();
    }

    void onDownButton(ActionEvent event) {
        adjustMargin(2);
    }

    void onUpButton(ActionEvent event) {
        adjustMargin(1);
    }

    void onVerticalScaleChanged(ItemEvent event) {
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ScaledGridPanel preview;
    private JButton downButton;
    private JButton leftButton;
    private JButton rightButton;
    private JButton upButton;
    private JComboBox verticalScaleCombo;
    private JComboBox scaleCombo;
    private JLabel scaleLabel;
    private JLabel stretchHint;
    private JLabel cellHint;
    private JSeparator separator;
    private JLabel leftMarginLabel;
    private JLabel topMarginLabel;
    // End of variables declaration//GEN-END:variables
}
