/*
 * Panel of four buttons above a scroll pane whose content the caller supplies, with a hint asking
 * the user to tick the form rows to print. It does no selecting or printing itself. Each button
 * click becomes a fixed integer code passed to the InterformListener given to the constructor. The
 * caller fetches the scroll pane through getScrollPane to put its own view inside.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;

public class SelectionPrintPanel extends JPanel {

    /**
     * Receives the codes 1 to 4; the handlers call it without a null check, so the constructor
     * argument must not be null.
     */
    private InterformListener listener;

    /** Creates new form SelectionPrintPanel */
    public SelectionPrintPanel(InterformListener act) {
        initComponents();
        this.listener = act;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        surnameLabel = new JLabel();
        listScrollPane = new JScrollPane();
        hintLabel = new JLabel();
        invertButton = new JButton();
        selectAllButton = new JButton();
        clearButton = new JButton();
        printButton = new JButton();

        setPreferredSize(new Dimension(835, 630));
        setLayout(new AbsoluteLayout());

        surnameLabel.setText("фамилия");
        add(surnameLabel, new AbsoluteConstraints(-70, 70, -1, 20));

        listScrollPane.setMinimumSize(new Dimension(835, 600));
        listScrollPane.setPreferredSize(new Dimension(835, 600));
        // The constraints give an explicit 750 by 520 size, which AbsoluteLayout uses in place of
        // the preferred size set just above.
        add(listScrollPane, new AbsoluteConstraints(30, 60, 750, 520));

        hintLabel.setFont(new Font("Tahoma", 0, 16));
        hintLabel.setText("<html>Галочками отметьте строки бланка, которые выведутся на печать</html>");
        add(hintLabel, new AbsoluteConstraints(30, 0, 520, 20));

        invertButton.setText("инвертировать выбор");
        invertButton.addActionListener(new InvertButtonListener(this));
        add(invertButton, new AbsoluteConstraints(290, 30, -1, 20));

        selectAllButton.setText("выделить все");
        selectAllButton.addActionListener(new SelectAllButtonListener(this));
        add(selectAllButton, new AbsoluteConstraints(30, 30, -1, 20));

        clearButton.setText("снять выделение");
        clearButton.addActionListener(new ClearSelectionButtonListener(this));
        add(clearButton, new AbsoluteConstraints(150, 30, -1, 20));

        printButton.setFont(new Font("Tahoma", 0, 12));
        // getResource returns null when /image/print.png is not on the classpath, and the
        // ImageIcon constructor then fails, so the panel cannot be built without that image.
        printButton.setIcon(new ImageIcon(getClass().getResource("/image/print.png"))); // NOI18N
        printButton.setText("Печать...");
        printButton.setName("BTN_PREVIEW");
        printButton.addActionListener(new PrintButtonListener(this));
        add(printButton, new AbsoluteConstraints(540, 590, 240, 30));
    }// </editor-fold>

    /**
     * Every button handler ignores its event and differs only in the code it sends: 1 for select
     * all, 2 for clear, 3 for invert and 4 for print; the listener gives these numbers their
     * meaning.
     */
    final void selectAll(ActionEvent evt) {
        listener.action(1);
    }

    final void clearSelection(ActionEvent evt) {
        listener.action(2);
    }

    final void invertSelection(ActionEvent evt) {
        listener.action(3);
    }

    final void print(ActionEvent evt) {
        listener.action(4);
    }

    // Variables declaration
    private JLabel hintLabel;

    private JScrollPane listScrollPane;

    private JButton selectAllButton;

    private JLabel surnameLabel;

    private JButton printButton;

    private JButton invertButton;

    private JButton clearButton;

    // End of variables declaration

    public JScrollPane getScrollPane() {
        // The pane is added with no view, and this getter is the only way for callers to place
        // content inside it.
        return(listScrollPane);
    }

}
