/*
 * Shows a journal table of bad sick list rows for one period and lets the user edit a row, preview
 * a report form or export to Excel. setPeriod stores the period and callback and calls reload,
 * which works out the client code, fetches rows through BlankDao, fills the table and refreshes
 * the total. When rows are found, a ProgressController runs SetDateBadProcess over them, and
 * ProgressResultListener reports its outcome through the stored callback. Edits go through one
 * shared BadSickListEditDialog, whose BadSickListSavedListener puts the saved blank back into the
 * selected row via replaceRow.
 */
package unnamed;

import zenvator.entity.BadSickListForTable;
import zenvator.entity.Blank;
import zenvator.options.admin.PassKeeper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableRowSorter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.progressBar.ProgressController;
import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.ObjectTableModel;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

public class BadSickListJournalPanel extends JPanel implements TableSelectionSource {

    /**
     * Parent window for the edit dialog, the progress window and both report builders.
     */
    private JFrame frame;
    BadSickListEditDialog blankDialog;
    /**
     * Period bounds set by setPeriod; reload passes them unchanged to BlankDao.
     */
    private Date startDate;
    private Date endDate;
    private String interval;
    /**
     * Set by setPeriod; loadRows and ProgressResultListener send it numeric codes, so setPeriod
     * has to run before reload.
     */
    InterformListener callback;
    /**
     * Rows from the last reload; this same list is handed both to the table and to
     * SetDateBadProcess.
     */
    private List journalRows;
    private JButton editButton;
    private JButton excelButton;
    private JButton reportButton;
    private JSeparator separator;
    private JLabel intervalLabel;
    private JLabel totalCaption;
    private JLabel titleLabel;
    private JLabel totalLabel;
    /**
     * Package-visible so BadSickListSavedListener can read and restore the selected row.
     */
    PanelWithTable tablePanel;

    public BadSickListJournalPanel(JFrame frame) {
        initComponents();
        this.frame = frame;
        tablePanel.createTableModel(new BadSickListTableStructure());
        // One dialog is reused for every edit; BadSickListSavedListener writes the edited blank back
        // into the selected row.
        blankDialog = new BadSickListEditDialog(frame, true, new BadSickListSavedListener(this));
        // Built only after createTableModel, because createRowSorter wraps whatever model the
        // table holds at that moment.
        TableRowSorter sorter = createRowSorter();
        tablePanel.getTable().setRowSorter(sorter);
        // Single selection, so editSelected and replaceRow always deal with exactly one row.
        tablePanel.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tablePanel.getTable().addMouseListener(new BadSickListDoubleClickListener(this));
        // Cells whose column class has no closer renderer go through DateTextCellRenderer, which
        // formats Date values.
        tablePanel.getTable().setDefaultRenderer(Object.class, new DateTextCellRenderer(this));
    }

    private TableRowSorter createRowSorter() {
        ObjectTableModel tm = (ObjectTableModel) tablePanel.getTable().getModel();
        TableRowSorter sorter = new BadSickListRowSorter(this, tm);
        return sorter;
    }

    public JPanel getPanel() {
        return this;
    }

    /**
     * Stores the period and the callback before reloading, because reload queries with the stored
     * dates and loadRows may call the callback.
     */
    public void setPeriod(String interval, Date startDate, Date endDate, InterformListener callback) {
        this.callback = callback;
        this.interval = interval;
        this.startDate = startDate;
        this.endDate = endDate;
        intervalLabel.setText(interval);
        reload();
    }

    /**
     * indexOf locates the old row, so the list must already hold an element equal to instance; if
     * none matches, indexOf gives -1 and List.set throws. The total is refreshed afterwards.
     */
    public void replaceRow(BadSickListForTable instance) {
        ObjectTableModel tm = tablePanel.getTable().getObjectTableModel();
        tm.getList().set(tm.getList().indexOf(instance), instance);
        tm.updateTable();
        updateCount();
    }

    private void showForm() {
        // Previews the report over the model's whole list, in model order rather than the table's
        // sorted order.
        BadLnReportBuilder builder = new BadLnReportBuilder(frame);
        builder.showPreview(tablePanel.getTable().getObjectTableModel().getList());
    }

    void onReportClick(ActionEvent evt) {
        showForm();
    }

    final void editSelected() {
        // -1 means nothing is selected, so no dialog is opened.
        if (tablePanel.getTable().getSelectedRow() == -1) {
            return;
        }
        BadSickListForTable br = (BadSickListForTable) tablePanel.getValue();
        // The Blank is read again from BlankDao by the row's id, and the row's own dateBad is
        // handed to the dialog beside it.
        BlankDao dao = new BlankDao();
        Blank b = dao.findBlank(br.getId());
        blankDialog.showBlank(b, br.getDateBad());
    }

    private void exportExcel() {
        // Exports the same unsorted model list that showForm previews.
        BadLnReportBuilder builder = new BadLnReportBuilder(frame);
        builder.exportReport(tablePanel.getTable().getObjectTableModel().getList());
    }

    @Override
    public void selectRow(Integer rowIndex) {
        tablePanel.setSelectedRow(rowIndex);
    }

    @Override
    public void setVisible(boolean state) {
        super.setVisible(state);
    }

    @Override
    public TableRow getSelectedRow() {
        return (TableRow) tablePanel.getTable().getValue();
    }

    @Override
    public ObjectTable getTable() {
        return tablePanel.getTable();
    }

    public void reload() {
        ConnectionSettings cs = new ConnectionSettings();
        // Stays null when ConnectionSettings reports no server, and that null is passed on to
        // BlankDao.
        Integer clientCode = null;
        if (cs.isServerUsed()) {
            PassKeeper passKeeper = PassKeeper.getInstance();
            if (passKeeper.isAdmin()) {
                clientCode = ClientCodeLookup.findClientCode(passKeeper.getClientCode());
            } else {
                ProgramOptions options = new ProgramOptions();
                String clientCodeText = options.getUserProperties().getProperty(
                        "CLIENT_CODE");
                // A missing or non-numeric CLIENT_CODE property makes Integer.parseInt throw
                // NumberFormatException.
                clientCode = Integer.parseInt(clientCodeText);
            }
        }
        // The table then shows the very row objects that SetDateBadProcess updates.
        journalRows = loadRows(clientCode, startDate, endDate);
        tablePanel.updateTable(journalRows);
        updateCount();
    }

    private List loadRows(Integer clientCode, Date startDate, Date endDate) {
        BlankDao dao = new BlankDao();
        List rows = dao.findBadSickLists(clientCode, startDate, endDate);
        // An empty result sends code 12 to the callback and skips the progress run; the empty list
        // is still returned and shown.
        if (rows.size() < 1) {
            callback.action(12);

            return rows;
        }
        // For a non-empty result a ProgressController runs SetDateBadProcess over the rows, and
        // ProgressResultListener turns its result into callback codes.
        ProgressController progressFrame = new ProgressController(frame, new ProgressResultListener(this));
        progressFrame.start(new SetDateBadProcess(this, rows));
        return rows;
    }

    public void updateCount() {
        // Counts the model list, so it reports every loaded row regardless of sorting.
        ObjectTableModel otm = tablePanel.getTable().getObjectTableModel();
        List list = otm.getList();
        totalLabel.setText(Integer.toString(list.size()));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates all widgets first; each is then styled, named and placed at fixed
        // AbsoluteConstraints of x, y, width and height.
        titleLabel = new JLabel();
        intervalLabel = new JLabel();
        editButton = new JButton();
        tablePanel = new PanelWithTable();
        excelButton = new JButton();
        totalCaption = new JLabel();
        totalLabel = new JLabel();
        separator = new JSeparator();
        reportButton = new JButton();

        setMinimumSize(new Dimension(877, 635));
        setPreferredSize(new Dimension(877, 635));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 0, 16));   // NOI18N
        titleLabel.setText("Журнал испорченных листков нетрудоспособности");
        titleLabel.setName("LBL_TITLE");
        add(titleLabel, new AbsoluteConstraints(10, 10, 700, -1));

        intervalLabel.setFont(new Font("Tahoma", 0, 16));   // NOI18N
        intervalLabel.setForeground(new Color(0, 51, 153));
        intervalLabel.setText("интервал");
        intervalLabel.setName("LBL_INTERVAL");
        add(intervalLabel, new AbsoluteConstraints(10, 40, 420, -1));

        editButton.setFont(new Font("Tahoma", 0, 12));   // NOI18N
        editButton.setText("Редактировать...");
        editButton.setName("BTN_EDIT");
        editButton.addActionListener(new BadSickListEditListener(this));
        add(editButton, new AbsoluteConstraints(700, 70, 170, 30));
        add(tablePanel, new AbsoluteConstraints(10, 70, 680, 560));

        excelButton.setFont(new Font("Tahoma", 0, 12));   // NOI18N
        excelButton.setIcon(new ImageIcon(getClass().getResource("/image/Excel.png")));
        excelButton.setText("Экспорт в Excel");
        excelButton.setName("BTN_EXCEL");
        excelButton.addActionListener(new BadSickListExcelListener(this));
        add(excelButton, new AbsoluteConstraints(700, 180, 170, 40));

        totalCaption.setFont(new Font("Tahoma", 0, 14));   // NOI18N
        totalCaption.setText("Всего:");
        totalCaption.setName("LBL_MONTH");
        add(totalCaption, new AbsoluteConstraints(710, 250, 50, 20));

        totalLabel.setFont(new Font("Tahoma", 1, 14));   // NOI18N
        totalLabel.setForeground(new Color(0, 0, 102));
        // This initial count text is overwritten by updateCount on every reload and replaceRow.
        totalLabel.setText("125");
        totalLabel.setName("LBL_TOTAL");
        add(totalLabel, new AbsoluteConstraints(760, 250, 50, 20));
        add(separator, new AbsoluteConstraints(710, 240, 160, 10));

        reportButton.setFont(new Font("Tahoma", 0, 12));   // NOI18N
        reportButton.setIcon(new ImageIcon(getClass().getResource("/image/16vn.PNG")));
        reportButton.setText("Просмотр формы");
        reportButton.setName("BTN_REPORT");
        reportButton.addActionListener(new BadSickListReportListener(this));
        add(reportButton, new AbsoluteConstraints(700, 130, 170, 40));
    }
    // </editor-fold>//GEN-END:initComponents

    final void onEditClick(ActionEvent evt) {
        editSelected();
    }

    final void onExcelClick(ActionEvent evt) {
        exportExcel();
    }
}
