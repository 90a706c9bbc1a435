/*
 * Modal dialog that asks for a date interval through a DateIntervalPanel and converts it to Date
 * values on OK. Given a callback, OK stores the dates and calls it, leaving the dialog open for
 * the caller to hide. Without one, OK closes the dialog and the dates are read through the
 * getters. Empty start or end text blocks OK with a warning.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

public class PeriodDialog extends javax.swing.JDialog {
    private InterformListener onConfirm;
    private JFrame owner;
    private Date startDate;
    private Date endDate;

    /** Creates new form PeriodDialog */
    public PeriodDialog(java.awt.Frame parent, boolean modal, String title) {
        super(parent, modal);
        initComponents();
        // Overrides the fixed heading text set in initComponents.
        this.titleLabel.setText(title);
    }

    public PeriodDialog(JFrame parent, InterformListener onConfirm, String title) {
        this(parent, true, title);
        // The callback and owner are set only after the delegated constructor, so a dialog built
        // directly through the other constructor has neither, and its warning box gets a null
        // owner.
        this.onConfirm = onConfirm;
        this.owner = parent;
        SUtil.setCenter(this);
    }

    /**
     * Null until OK has been accepted at least once.
     */
    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Places the heading, the interval panel and the OK button at fixed positions with
     * AbsoluteLayout; pack runs after all three are added.
     */
    private void initComponents() {

        titleLabel = new JLabel();
        okButton = new JButton();
        intervalPanel = new DateIntervalPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(370, 475));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        titleLabel.setText("Экспорт данных в файл");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 310, 20));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new PeriodOkListener(this));
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 400, 140, -1));
        getContentPane().add(intervalPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        pack();
    }

    final void onOkClicked(ActionEvent evt) {
        String startStr = this.intervalPanel.getStartDate();
        String endStr = this.intervalPanel.getEndDate();
        // Both texts are checked for null and emptiness before parsing, so SUtil.stringToDate only
        // receives non-empty strings.
        if(startStr==null || startStr.isEmpty() || endStr==null || endStr.isEmpty()){
            SUtil.Msgbox(owner, "не выбран интервал", "Внимание", 5, new String[]{"OK"});
            return;
        }
        this.startDate = SUtil.stringToDate(startStr);
        this.endDate = SUtil.stringToDate(endStr);
        // Without a callback (the frame/modal/title constructor) OK closes the dialog, and its
        // caller reads the dates through the getters.
        if(onConfirm!=null){
            onConfirm.action(null);
        }else{
            dispose();
        }

    }                                       

    private javax.swing.JButton okButton;
    private javax.swing.JLabel titleLabel;
    private DateIntervalPanel intervalPanel;

}
