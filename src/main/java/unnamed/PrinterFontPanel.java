/*
 * Lets the user pick a printer and a font family and size, and previews the font by drawing six
 * letter cells. The constructor builds the widgets, then puts the font and size combos onto
 * FontFamilyModel and FontSizeModel and fills the printer combo from the system's print services.
 * Setters, handlers and resetToDefaults write fontName and fontSize, which paintComponent reads on
 * every repaint. The setters and resetToDefaults also push the value into the combos.
 * selectPrinter and getPrinterName fall back to the system default print service.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PrinterJob;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class PrinterFontPanel extends JPanel {
    /**
     * Top-left corner of the first preview cell in panel pixels, just below the caption label
     * placed at y 220.
     */
    private final double cellOriginX = 362;
    private final double cellOriginY = 260;
    
    private int fontSize = 9;
    private String fontName = "Monospaced";    
    private final String DEFAULT_FONT_SIZE = "9";
    private final String DEFAULT_FONT_NAME = "Monospaced";

    private final double labelPaddingX = 4;
    private final double labelPaddingY = 5;
    private final double labelSpacing = 3.5;
    /**
     * Must not exceed the length of cellLetters, because paintComponent takes one letter per cell
     * with substring.
     */
    private final int    cellCount = 6;
    private final String cellLetters = "МАШИНА";

    /**
     * Preview sizes are divided by this factor, so they are drawn about 2.66 times larger on
     * screen.
     */
    public static final Double CELL_SCALE = 0.376;
        
    /**
     * initComponents must run first, because it creates the combos whose placeholder models are
     * replaced here. setSelectedIndex(0) selects "4". printerCombo keeps its DefaultComboBoxModel,
     * which makes the first added printer name the selection.
     */
    public PrinterFontPanel() {
        // Базовая инициализация компонентов
        initComponents();
        
        // установим моделью данных для списка - все шрифты, которые есть в системе
        fontCombo.setModel(new FontFamilyModel(this));
        // установим в списке значений размеры от 4 до 12
        sizeCombo.setModel(new FontSizeModel(this));
        // и выберем начальное значение
        sizeCombo.setSelectedIndex(0);
        
        // получим все принтеры из системы
        PrintService[] printServices = PrinterJob.lookupPrintServices();
        // удалим прежние принтеры из комбобокса
        printerCombo.removeAllItems();
        // и запишем в комбобокс все принтеры, обнаруженые в системе
        for (PrintService pService : printServices)
            printerCombo.addItem(pService.getName());        
    }
    
    /**
     * Переводит значение в масштаб отрисовки на панели
     */
    private Double toDisplayScale(Double value){
        // Example: 14.0 / 0.376 ≈ 37.23 and 17.5 / 0.376 ≈ 46.54, the preview cell width and
        // height in pixels.
        return value / CELL_SCALE;
    }
    
    public void setFontSize(int size) {
        // Zero means unset and falls back to DEFAULT_FONT_SIZE, which is 9. Any other value is
        // stored as given, even one outside 4 to 12.
        if(size == 0)
            fontSize = Integer.parseInt(DEFAULT_FONT_SIZE);
        else
            fontSize = size;
        sizeCombo.setSelectedItem(Integer.toString(fontSize));
    }
    
    /**
     * A null or empty name stands for the system default printer, and a name that is not in the
     * combo also falls back to it. Example: asking for "A" when the combo holds "B" and the
     * default "C" selects "C".
     */
    public void selectPrinter( String printerName ) {
        boolean printerInList = false;
        //получим принтер, выбранный по умолчанию в системных настройках - будет нужен для сравнений
        String defPrinter = null;
        // If the default print service cannot be queried, the exception is logged and defPrinter
        // stays null.
        try {
            PrinterJob p = PrinterJob.getPrinterJob();
            PrintService defService = p.getPrintService();
            if(defService != null){
                defPrinter = defService.getName();
            }
        } catch( Exception ex ) {
            Logger.getLogger( PrinterFontPanel.class.getName() ).log( Level.SEVERE, null, ex );
        }
        
        if(printerName==null || printerName.isEmpty()){
            if(defPrinter != null) printerName = defPrinter;
        }
        
        int comboSize = printerCombo.getModel().getSize();
        for ( int i =0; i < comboSize; i++ ) {
            if( printerCombo.getModel().getElementAt( i ).toString().equals( printerName ) ) {
                printerInList = true;
            }
        }
        if ( printerInList ) printerCombo.setSelectedItem( printerName );
        else printerCombo.setSelectedItem( defPrinter );
    }    
    
    public String getPrinterName(){
        String defaultPrinter="";
        try {
            // When getPrintService returns null, the chained getName call throws; the catch logs
            // it and defaultPrinter stays "", which is returned if nothing is selected.
            PrinterJob pjob = PrinterJob.getPrinterJob();
            defaultPrinter = (pjob.getPrintService()).getName(); 
        } catch( Exception ex ) {
            Logger.getLogger( PrinterFontPanel.class.getName() ).log( Level.SEVERE, null, ex );
        }        
        if(printerCombo.getSelectedItem() == null){
            return defaultPrinter;
        }
        else{
            return printerCombo.getSelectedItem().toString();
        }
    }
    
    public void setFontName( String name ) {
        // name must not be null, because equals is called on it. The empty string selects
        // DEFAULT_FONT_NAME, Monospaced.
        if (name.equals(""))
            fontName = DEFAULT_FONT_NAME;
        else 
            fontName = name;
        
        fontCombo.setSelectedItem(fontName);
    }
    
    public int getFontSize(){
        return fontSize;
    }
    
    public String getFontName(){
        return fontName;
    }          
    
    @Override
    public void paintComponent( Graphics g ) {
        super.paintComponent( g );
        
        // размеры ячейки в масштабе отрисовки
        double gridCellWidth   = toDisplayScale(14.0);
        double gridCellHeight  = toDisplayScale(17.5);
        // With spacing equal to the width, neighbouring cells share an edge. Cell i starts at x =
        // 362 + 37.23·i, so the sixth cell spans about 548.2 to 585.4.
        double gridSpacingX    = gridCellWidth;      
        
        // The point size is tripled, so the default size 9 is previewed at 27 points.
        Font f = new Font( fontName, Font.PLAIN, fontSize*3 );
        Graphics2D g2 = (Graphics2D) g;
        
        //итоговый набор ячеек, по одной на каждую букву образца
        Rectangle2D.Double[] gridCells = new Rectangle2D.Double[cellCount];
        for ( int i = 0; i < cellCount; i++ )
            gridCells[i] = new Rectangle2D.Double( cellOriginX + gridSpacingX * i, cellOriginY, gridCellWidth, gridCellHeight );

        g2.setFont( f );
        FontMetrics metrics = g2.getFontMetrics( f );
        
        for ( int i = 0; i < cellCount; i++ ) {
            // Each cell is filled white before its black outline is drawn, and the letter comes
            // last, so nothing covers the outline or the letter.
            g2.setColor( Color.WHITE );
            g2.fill( gridCells[i] );
            g2.setColor( Color.BLACK );
            g2.draw( gridCells[i] );
            // substring(i, i + 1) takes the i-th letter. Example for a font with an ascent of 25:
            // 0.7·25 = 17.5, and (46.54 − 17.5) / 2 = 14.52, so the baseline lands at 260 + 46.54
            // − 14.52 ≈ 292. The int casts truncate.
            String character = cellLetters.substring( i, i + 1 );
            // буква центрируется в ячейке, координата y задает базовую линию строки
            g2.drawString( character, 
                    (int) (cellOriginX + gridSpacingX * i + ( gridCellWidth - metrics.stringWidth( character ) ) / 2d), 
                    (int) (cellOriginY + gridCellHeight - ( gridCellHeight - metrics.getAscent() * 0.7 ) / 2d ) );            
        }
    }    
      
    // описание компонентов панели
    private JComboBox<String> fontCombo;  
    private JLabel cellLabel;
    private JLabel fontLabel;
    private JLabel printerLabel;
    private JButton resetButton;
    private JLabel sizeLabel;
    private JComboBox<String> sizeCombo;
    private JLabel fontSectionLabel;
    private JComboBox<String> printerCombo;
    private JSeparator separator;

    // инициализация компонентов панели
    private void initComponents() {
        
        fontCombo = new JComboBox<>();
        fontLabel = new JLabel();
        sizeCombo = new JComboBox<>();
        sizeLabel = new JLabel();
        printerLabel = new JLabel();
        cellLabel = new JLabel();
        separator = new JSeparator();
        resetButton = new JButton();
        fontSectionLabel = new JLabel();
        printerCombo = new JComboBox<>();

        // The absolute coordinates below fit this 700 by 400 size. A width or height of -1 in
        // AbsoluteConstraints means the component's preferred size.
        setPreferredSize(new Dimension(700,400));
        // Лейаут, который размещает компоненты по указанным координатам.
        setLayout(new AbsoluteLayout());

        fontCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // These are placeholder entries; the constructor replaces this model with FontFamilyModel
        // as soon as initComponents returns.
        fontCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        fontCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                onFontChanged(evt);
            }
        });
        add(fontCombo, new AbsoluteConstraints(440, 60, 210, -1));

        fontLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        fontLabel.setText("Шрифт");
        add(fontLabel, new AbsoluteConstraints(360, 60, -1, 20));

        sizeCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        sizeCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        sizeCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                onSizeChanged(evt);
            }
        });
        add(sizeCombo, new AbsoluteConstraints(440, 90, 72, -1));

        sizeLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        sizeLabel.setText("Размер");
        add(sizeLabel, new AbsoluteConstraints(360, 90, -1, 20));

        printerLabel.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        printerLabel.setText("Выбор принтера");
        add(printerLabel, new AbsoluteConstraints(20, 30, 260, -1));

        cellLabel.setFont(new Font("Tahoma", 2, 14)); // NOI18N
        cellLabel.setForeground(new Color(153, 0, 0));
        cellLabel.setText("Соотношение ячеек и букв");
        add(cellLabel, new AbsoluteConstraints(360, 220, 212, -1));

        separator.setOrientation(SwingConstants.VERTICAL);
        // A vertical line at x 330 separates the printer column at x 20 from the font column at x
        // 360.
        add(separator, new AbsoluteConstraints(330, 40, -1, 290));

        resetButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        resetButton.setText("Вернуть значение по умолчанию");
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetToDefaults(evt);
            }
        });
        add(resetButton, new AbsoluteConstraints(360, 140, 260, -1));

        fontSectionLabel.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        fontSectionLabel.setText("Выбор шрифта и размера");
        add(fontSectionLabel, new AbsoluteConstraints(360, 30, 260, -1));

        printerCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // These placeholders are removed by removeAllItems in the constructor before the printer
        // names are added.
        printerCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        printerCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                onPrinterChanged(evt);
            }
        });
        add(printerCombo, new AbsoluteConstraints(20, 70, 290, -1));
    }

    // описание событий
    private void onFontChanged(ItemEvent evt) {
        // Copies the combo's current family into fontName and repaints, so paintComponent redraws
        // the preview in that font.
        fontName = fontCombo.getSelectedItem().toString();
        repaint();
    }

    private void onSizeChanged(ItemEvent evt) {
        // Parses the combo's selected string; for example, "7" gives fontSize 7.
        fontSize = Integer.parseInt(sizeCombo.getSelectedItem().toString());
        repaint();
    }

    private void resetToDefaults(ActionEvent evt) {
        // When present, the user properties DEFAULT_FONT_NAME and DEFAULT_FONT_SIZE override the
        // built-in Monospaced and 9. A size property that is not an integer makes parseInt throw
        // NumberFormatException.
        Properties prop = (new ProgramOptions()).getUserProperties();
        fontName = DEFAULT_FONT_NAME;
        if(prop.getProperty("DEFAULT_FONT_NAME")!=null){
            fontName = prop.getProperty("DEFAULT_FONT_NAME");
        }
        fontSize = Integer.parseInt(DEFAULT_FONT_SIZE);
        if(prop.getProperty("DEFAULT_FONT_SIZE")!=null){
            fontSize = Integer.parseInt(prop.getProperty("DEFAULT_FONT_SIZE"));
        }
        // The fields are assigned first and only then pushed into the combos; repaint draws the
        // preview from the fields.
        sizeCombo.setSelectedItem(Integer.toString(fontSize));
        fontCombo.setSelectedItem(fontName);
        repaint();
    }

    final void onPrinterChanged(ItemEvent evt) {
    }
    
}
