package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Класс панели для настройки цвета границы ячеек. Панель содержит в себе демо-поле
 * и кнопку выбора цвета, размещенные через <code>AbsoluteLayout</code>.
 */
public class BorderColorPanel extends javax.swing.JPanel {
       
    private JLabel sampleLabel;
    private JButton colorButton;
    private JPanel samplePanel;

    /**
     * Создает панель и ее компоненты
     */
    public BorderColorPanel() {
        initComponents();
    }
    
    /**
     * Устанавливает на демо-поле MatteBorder с заданным цветом границ
     * 
     * @param in - RGB-значение цвета
     */
    public void setBorderColor(int in) {
        // Draws lines only on the top and bottom, 1 pixel each, to preview the cell border color.
        MatteBorder samplePanelBorder = new MatteBorder( 1, 0, 1, 0, new Color( in ) );
        sampleLabel.setBorder( samplePanelBorder );
    }
    
    /**
     * Ставит заданный текст на Label
     * 
     * @param text - {@link String}
     */
    public void setSampleText(String text) {
        sampleLabel.setText( text );
    }
    
    /**
     * Геттер для RGB-цвета MatteBorder
     * 
     * @return RGB-значение цвета
     */
    public int getBorderColor() {
        // Throws ClassCastException until a MatteBorder has been set, because initComponents
        // installs a line border.
        return ((MatteBorder)sampleLabel.getBorder()).getMatteColor().getRGB();
    }

    /**
     * Базовая инициализация компонента, стандартный набор через <code>AbsoluteLayout</code>
     */
    private void initComponents() {
        samplePanel = new JPanel();
        sampleLabel = new JLabel();
        colorButton = new JButton();

        setLayout( new AbsoluteLayout() );

        samplePanel.setBackground( new Color( 255, 255, 255 ) );
        samplePanel.setLayout( new AbsoluteLayout() );

        sampleLabel.setBackground(new Color(255,255,255));
        sampleLabel.setFont(new Font("Tahoma", 0, 12)); //NOI18N
        sampleLabel.setText(" измените цвет нажатием на кнопку");
        // The white line border keeps the label's size the same as a 1-pixel border would.
        sampleLabel.setBorder(BorderFactory.createLineBorder(new Color(255,255,255)));
        sampleLabel.setMinimumSize(new Dimension(100,17));
        sampleLabel.setPreferredSize(new Dimension(100,17));
        samplePanel.add(sampleLabel, new AbsoluteConstraints(0, 0, 320, 20));

        // Width -1 lets the sample panel use its preferred width, while the label inside it is
        // placed at 320 pixels wide.
        add(samplePanel, new AbsoluteConstraints(0, 0, -1, 20));

        colorButton.setFont(new Font("Tahoma", 0, 12)); //NOI18N
        colorButton.setText("цвет рамки");
        colorButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onColorButtonClicked(evt);
            }
        });
        add(colorButton, new AbsoluteConstraints(330, 0, 150, 20));
    }

    private void onColorButtonClicked(ActionEvent evt) {
        // Uses the text color as the starting choice, not the current border color.
        Color c = JColorChooser.showDialog(null, "Цвет рамки", sampleLabel.getForeground());
        // A null result means the dialog was cancelled, so the border stays as it was.
        if(c != null) {
            MatteBorder newBorder = new MatteBorder( 1, 0, 1, 0, c );
            sampleLabel.setBorder(newBorder); 
        }
    }
}
