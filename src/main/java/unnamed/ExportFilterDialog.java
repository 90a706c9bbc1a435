/*
 * Shows a modal dialog that gathers a period from a PeriodPanel and three radio-button filters,
 * each read back as a nullable Boolean. Pressing OK checks that both period strings are present
 * and parses them into startDate and endDate. It then either notifies the listener with no
 * argument or disposes the dialog. In both paths the caller pulls the period and filters through
 * the getters afterwards, so those getters are meaningful only after a successful OK.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

/**
 * Export dialog: a period plus three tri-state filters for state, spoiling and source.
 */
public class ExportFilterDialog extends JDialog {

    private InterformListener listener;
    private JFrame owner;
    /**
     * Null until OK is pressed with both dates present. Set from the period panel's strings
     * through SUtil.stringToDate.
     */
    private Date startDate;
    private Date endDate;
    private JButton okButton;
    private PeriodPanel filterPanel;
    private ButtonGroup spoiledGroup;
    private ButtonGroup sourceGroup;
    private ButtonGroup stateGroup;
    private JLabel hintLabel;
    private JSeparator separatorTop;
    private JSeparator separatorBottom;
    private JLabel titleLabel;
    private JRadioButton spoiledAnyRadio;
    private JRadioButton spoiledNoRadio;
    private JRadioButton spoiledYesRadio;
    private JRadioButton sourceAnyRadio;
    private JRadioButton sourceOriginalRadio;
    private JRadioButton sourceDuplicateRadio;
    private JRadioButton stateAnyRadio;
    private JRadioButton stateOpenRadio;
    private JRadioButton stateClosedRadio;

    /**
     * The groups are filled here, after initComponents has created the buttons, which makes the
     * choice in each row exclusive. "Any" is preselected in all three groups, so each filter
     * getter starts by returning null. The title argument replaces the default title text set in
     * initComponents.
     */
    public ExportFilterDialog(Frame owner, boolean modal, String title) {
        super(owner, modal);
        initComponents();
        titleLabel.setText(title);
        stateGroup.add(stateAnyRadio);
        stateGroup.add(stateOpenRadio);
        stateGroup.add(stateClosedRadio);
        spoiledGroup.add(spoiledAnyRadio);
        spoiledGroup.add(spoiledNoRadio);
        spoiledGroup.add(spoiledYesRadio);
        sourceGroup.add(sourceAnyRadio);
        sourceGroup.add(sourceOriginalRadio);
        sourceGroup.add(sourceDuplicateRadio);
        stateAnyRadio.setSelected(true);
        sourceAnyRadio.setSelected(true);
        spoiledAnyRadio.setSelected(true);
    }

    /**
     * The owner and listener are set here only; the other constructor leaves both null.
     */
    public ExportFilterDialog(JFrame owner, InterformListener listener, String title) {
        this(owner, true, title);
        this.listener = listener;
        this.owner = owner;
        SUtil.setCenter(this);
    }

    /**
     * Reads the period panel directly. Its text is not tied to startDate and endDate, which are
     * set only on OK.
     */
    public String getPeriodDescription() {
        return filterPanel.getDescription();
    }

    /**
     * Open maps to false and closed maps to true. The last return covers a group with nothing
     * selected.
     */
    public Boolean getStateFilter() {
        if (stateAnyRadio.isSelected()) {
            return null;
        }
        if (stateOpenRadio.isSelected()) {
            return false;
        }
        if (stateClosedRadio.isSelected()) {
            return true;
        }
        return null;
    }

    /**
     * Unspoiled maps to false and spoiled maps to true, with the same null fallback.
     */
    public Boolean getSpoiledFilter() {
        if (spoiledAnyRadio.isSelected()) {
            return null;
        }
        if (spoiledNoRadio.isSelected()) {
            return false;
        }
        if (spoiledYesRadio.isSelected()) {
            return true;
        }
        return null;
    }

    /**
     * Original maps to false and duplicate maps to true, with the same null fallback.
     */
    public Boolean getSourceFilter() {
        if (sourceAnyRadio.isSelected()) {
            return null;
        }
        if (sourceOriginalRadio.isSelected()) {
            return false;
        }
        if (sourceDuplicateRadio.isSelected()) {
            return true;
        }
        return null;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Uses an absolute layout, where each component gets fixed x and y coordinates and -1 for
     * width or height means the preferred size. The period panel sits on the left. The hint sits
     * on the right, above the state, spoiled and source rows at y 140, 180 and 220, and OK is at
     * the bottom right.
     */
    private void initComponents() {
        stateGroup = new ButtonGroup();
        spoiledGroup = new ButtonGroup();
        sourceGroup = new ButtonGroup();
        filterPanel = new PeriodPanel();
        titleLabel = new JLabel();
        okButton = new JButton();
        stateClosedRadio = new JRadioButton();
        stateOpenRadio = new JRadioButton();
        stateAnyRadio = new JRadioButton();
        spoiledAnyRadio = new JRadioButton();
        spoiledNoRadio = new JRadioButton();
        spoiledYesRadio = new JRadioButton();
        sourceAnyRadio = new JRadioButton();
        sourceOriginalRadio = new JRadioButton();
        sourceDuplicateRadio = new JRadioButton();
        separatorTop = new JSeparator();
        hintLabel = new JLabel();
        separatorBottom = new JSeparator();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(370, 475));
        setPreferredSize(new Dimension(732, 507));
        getContentPane().setLayout(new AbsoluteLayout());
        getContentPane().add(filterPanel, new AbsoluteConstraints(20, 60, -1, 350));

        titleLabel.setFont(new Font("Tahoma", 1, 14));
        titleLabel.setText("Экспорт данных в файл");
        getContentPane().add(titleLabel, new AbsoluteConstraints(20, 10, 310, 20));

        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("OK");
        // OK is wired through ExportOkListener, which calls onOkClicked.
        okButton.addActionListener(new ExportOkListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(520, 423, 180, 30));

        stateAnyRadio.setFont(new Font("Tahoma", 0, 12));
        stateAnyRadio.setText("любые");
        getContentPane().add(stateAnyRadio, new AbsoluteConstraints(400, 140, -1, -1));

        stateClosedRadio.setFont(new Font("Tahoma", 0, 12));
        stateClosedRadio.setText("закрытые");
        getContentPane().add(stateClosedRadio, new AbsoluteConstraints(470, 140, -1, -1));

        stateOpenRadio.setFont(new Font("Tahoma", 0, 12));
        stateOpenRadio.setText("открытые");
        // Only the open-state button gets a listener; it calls onStateOpenChanged.
        stateOpenRadio.addActionListener(new StateOpenListener(this));
        getContentPane().add(stateOpenRadio, new AbsoluteConstraints(590, 140, -1, -1));

        spoiledAnyRadio.setFont(new Font("Tahoma", 0, 12));
        spoiledAnyRadio.setText("любые");
        getContentPane().add(spoiledAnyRadio, new AbsoluteConstraints(400, 180, -1, -1));

        spoiledNoRadio.setFont(new Font("Tahoma", 0, 12));
        spoiledNoRadio.setText("неиспорченные");
        getContentPane().add(spoiledNoRadio, new AbsoluteConstraints(470, 180, -1, -1));

        spoiledYesRadio.setFont(new Font("Tahoma", 0, 12));
        spoiledYesRadio.setText("испорченные");
        getContentPane().add(spoiledYesRadio, new AbsoluteConstraints(590, 180, -1, -1));

        sourceAnyRadio.setFont(new Font("Tahoma", 0, 12));
        sourceAnyRadio.setText("любые");
        getContentPane().add(sourceAnyRadio, new AbsoluteConstraints(400, 220, -1, -1));

        sourceOriginalRadio.setFont(new Font("Tahoma", 0, 12));
        sourceOriginalRadio.setText("исходные");
        getContentPane().add(sourceOriginalRadio, new AbsoluteConstraints(470, 220, -1, -1));

        sourceDuplicateRadio.setFont(new Font("Tahoma", 0, 12));
        sourceDuplicateRadio.setText("дубликаты");
        getContentPane().add(sourceDuplicateRadio, new AbsoluteConstraints(590, 220, -1, -1));
        getContentPane().add(separatorTop, new AbsoluteConstraints(400, 120, 300, 10));

        hintLabel.setFont(new Font("Tahoma", 0, 12));
        hintLabel.setText("<html>При помощи фильтра выберите листки нетрудоспособности, которые должны быть экспортированы в файл</html>");
        hintLabel.setVerticalAlignment(SwingConstants.TOP);
        getContentPane().add(hintLabel, new AbsoluteConstraints(400, 60, 300, 50));
        getContentPane().add(separatorBottom, new AbsoluteConstraints(380, 400, 320, 10));

        // pack sizes the dialog from the preferred size set above.
        pack();
    }

    /**
     * If the start or end string is missing or empty, a warning is shown and the method returns.
     * startDate, endDate and the dialog are left unchanged, so the user can correct the period.
     * Both strings are parsed only after this check.
     */
    final void onOkClicked(ActionEvent evt) {
        String start = filterPanel.getStartDate();
        String end = filterPanel.getEndDate();
        if (start == null || start.isEmpty() || end == null || end.isEmpty()) {
            SUtil.Msgbox(owner, "не выбран интервал", "Внимание", 5, new String[]{"OK"});
            return;
        }
        startDate = SUtil.stringToDate(start);
        endDate = SUtil.stringToDate(end);
        // The listener gets no argument and reads the dates and filters back through the getters.
        // Without a listener (the frame/modal/title constructor) OK closes the dialog, and its
        // caller reads them the same way.
        if (listener != null) {
            listener.action(null);
        } else {
            dispose();
        }
    }

    /**
     * Called by StateOpenListener on each action of the open-state radio button. It changes
     * nothing, so the state choice is read only through getStateFilter.
     */
    final void onStateOpenChanged(ActionEvent evt) {

    }

}
