/*
 * Edits how table rows are coloured for several journal row states and for the selected row, and
 * stores those colours as user properties. Six TableRowColor editors each hold a foreground and a
 * background int, and one BorderColorPanel holds a single border colour. saveColors writes every
 * value under a ROW_ key, and loadColors reads the same keys back, using RowColors defaults for
 * any key that is absent. Both methods work through fresh ProgramOptions instances, so the panel
 * keeps no colour state outside its editors.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import ru.medsoftpro.util.ToupleTwo;
import ru.medsoftpro.util.colorLine.TableRowColor;

public class RowColorPanel extends JPanel {
    private JLabel selectedRowLabel;
    private JLabel tableStyleLabel;
    private JLabel journalLabel;
    private TableRowColor badRowColor;
    private TableRowColor unclosedRowColor;
    private BorderColorPanel caseCloseRow;
    private TableRowColor caseUnclosedRowColor;
    private TableRowColor closedRowColor;
    private TableRowColor duplicateRowColor;
    private TableRowColor selectedRowColor;

    /**
     * initComponents must run first because it creates every editor set up here. One grey line
     * border is shared by the six TableRowColor editors. The selected-row editor gets no caption
     * because selectedRowLabel sits above it, and caseCloseRow gets sample text but no border.
     */
    public RowColorPanel() {
        initComponents();
        Border b = BorderFactory.createLineBorder(new Color(150, 150, 150));
        badRowColor.setText("испорчен");
        unclosedRowColor.setText("ЛН не закрыт");
        closedRowColor.setText("ЛН закрыт на оплату");
        duplicateRowColor.setText("дубликат");
        caseUnclosedRowColor.setText("случай не закрыт!");
        caseCloseRow.setSampleText("закрытый случай");
        badRowColor.setLabelBorder(b);
        unclosedRowColor.setLabelBorder(b);
        closedRowColor.setLabelBorder(b);
        duplicateRowColor.setLabelBorder(b);
        caseUnclosedRowColor.setLabelBorder(b);
        selectedRowColor.setLabelBorder(b);

    }

    /**
     * Writes thirteen keys: a _FOREGROUND and _BACKGROUND pair for each of the six editors, plus
     * ROW_CASE_CLOSE_BACKGROUND for the border panel. All of them are set on the Properties from
     * one ProgramOptions instance before that instance's updateUserProperties runs. The key
     * prefixes, spelling included, must stay identical to those loadColors passes to
     * loadColorPair.
     */
    public void saveColors() {
        ProgramOptions po = new ProgramOptions();
        Properties props = po.getUserProperties();
        props.setProperty("ROW_BAD_FOREGROUND", Integer.toString(badRowColor.getColorForeground()));
        props.setProperty("ROW_BAD_BACKGROUND", Integer.toString(badRowColor.getColorBackground()));
        props.setProperty("ROW_UNCLOSE_FOREGROUND", Integer.toString(unclosedRowColor.getColorForeground()));
        props.setProperty("ROW_UNCLOSE_BACKGROUND", Integer.toString(unclosedRowColor.getColorBackground()));
        props.setProperty("ROW_CLOSE_FOREGROUND", Integer.toString(closedRowColor.getColorForeground()));
        props.setProperty("ROW_CLOSE_BACKGROUND", Integer.toString(closedRowColor.getColorBackground()));
        props.setProperty("ROW_DUBLICATE_FOREGROUND", Integer.toString(duplicateRowColor.getColorForeground()));
        props.setProperty("ROW_DUBLICATE_BACKGROUND", Integer.toString(duplicateRowColor.getColorBackground()));
        props.setProperty("ROW_CASE_UNCLOSE_FOREGROUND",
            Integer.toString(caseUnclosedRowColor.getColorForeground()));
        props.setProperty("ROW_CASE_UNCLOSE_BACKGROUND",
            Integer.toString(caseUnclosedRowColor.getColorBackground()));
        props.setProperty("ROW_SELECTED_FOREGROUND", Integer.toString(selectedRowColor.getColorForeground()));
        props.setProperty("ROW_SELECTED_BACKGROUND", Integer.toString(selectedRowColor.getColorBackground()));
        props.setProperty("ROW_CASE_CLOSE_BACKGROUND", Integer.toString(caseCloseRow.getBorderColor()));
        po.updateUserProperties();
    }

    /**
     * A stored value that is not an integer makes Integer.parseInt throw out of loadColorPair;
     * editors handled before it stay updated and the rest stay unchanged. For ROW_CASE_CLOSE only
     * the pair's first element, the background, is used, which matches the single key that
     * saveColors writes.
     */
    public void loadColors() {
        ToupleTwo color = loadColorPair("ROW_BAD");
        badRowColor.setColor((Integer) color.first, (Integer) color.second);
        color = loadColorPair("ROW_UNCLOSE");
        unclosedRowColor.setColor((Integer) color.first, (Integer) color.second);
        color = loadColorPair("ROW_CLOSE");
        closedRowColor.setColor((Integer) color.first, (Integer) color.second);
        color = loadColorPair("ROW_DUBLICATE");
        duplicateRowColor.setColor((Integer) color.first, (Integer) color.second);
        color = loadColorPair("ROW_CASE_UNCLOSE");
        caseUnclosedRowColor.setColor((Integer) color.first, (Integer) color.second);
        color = loadColorPair("ROW_SELECTED");
        selectedRowColor.setColor((Integer) color.first, (Integer) color.second);
        color = loadColorPair("ROW_CASE_CLOSE");
        caseCloseRow.setBorderColor((Integer) color.first);
    }

    /**
     * Looks up key_FOREGROUND and key_BACKGROUND separately and falls back to
     * RowColors.defaultColor for whichever one is missing. The pair is built as background first
     * and foreground second, and loadColors passes it to setColor in that order. For example,
     * ROW_BAD with only ROW_BAD_BACKGROUND saved yields that parsed background and the default
     * foreground.
     */
    private ToupleTwo loadColorPair(String key) {
        ProgramOptions po = new ProgramOptions();
        String fore = po.getUserProperties().getProperty(key + "_FOREGROUND");
        int foreground;
        if (fore == null) {
            foreground = RowColors.defaultColor(key + "_FOREGROUND");
        } else {
            foreground = Integer.parseInt(fore);
        }
        String back = po.getUserProperties().getProperty(key + "_BACKGROUND");
        int background;
        if (back == null) {
            background = RowColors.defaultColor(key + "_BACKGROUND");
        } else {
            background = Integer.parseInt(back);
        }
        return new ToupleTwo(background, foreground);
    }

    /**
     * Position comes only from the absolute constraints, not from the order of the add calls. From
     * y 80 down, in steps of 30, the rows are bad, unclosed, closed, duplicate, case unclosed and
     * case closed, with the selected-row editor at 310 under its label.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        selectedRowLabel = new JLabel();
        tableStyleLabel = new JLabel();
        journalLabel = new JLabel();
        badRowColor = new TableRowColor();
        closedRowColor = new TableRowColor();
        unclosedRowColor = new TableRowColor();
        duplicateRowColor = new TableRowColor();
        caseUnclosedRowColor = new TableRowColor();
        selectedRowColor = new TableRowColor();
        caseCloseRow = new BorderColorPanel();

        setPreferredSize(new Dimension(700, 400));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        selectedRowLabel.setFont(new Font("Tahoma", 0, 12));
        selectedRowLabel.setText("<html>Выбранная строка</html>");
        add(selectedRowLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 290, 410, 20));

        tableStyleLabel.setFont(new Font("Tahoma", 1, 14));
        tableStyleLabel.setText("<html>Выберите как будут выглядеть строки таблиц</html>");
        add(tableStyleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, 410, 20));

        journalLabel.setFont(new Font("Tahoma", 0, 12));
        journalLabel.setText("<html>Журнал листков нетрудоспособности</html>");
        add(journalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, 410, 20));
        add(badRowColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, -1, -1));
        add(closedRowColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, -1, -1));
        add(unclosedRowColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));
        add(duplicateRowColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));
        add(caseUnclosedRowColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, -1, -1));
        add(selectedRowColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 310, -1, -1));
        add(caseCloseRow, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, -1, -1));
    }//GEN-END:initComponents
}
