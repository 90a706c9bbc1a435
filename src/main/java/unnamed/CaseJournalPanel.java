/*
 * Shows a journal table of disability cases for one period, optionally staff cases only, with
 * counts of all cases and of closed ones. setPeriod stores the period and staff flag, resets the
 * shared Forma16Report and calls reload, which works out the client code, asks BlankStatistics for
 * the rows, fills the table and recounts. Editing opens a new BlankEditDialog on the selected case
 * and, if it was saved, rebuilds that row and reselects it through the sorter. Report preview and
 * Excel export both call the same Forma16Report with the stored period and flag, differing only in
 * the listener that gets the result.
 */
package unnamed;

import zenvator.entity.Blank;
import zenvator.entity.CaseDiseaseForTable;
import zenvator.options.admin.PassKeeper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.table.TableRowSorter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.ObjectTableModel;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

public class CaseJournalPanel extends JPanel implements TableSelectionSource {

    private String intervalText;
    /**
     * Period bounds and staff flag come from setPeriod; reload, showForm and exportExcel all read
     * them, so setPeriod must come first.
     */
    private Date startDate;
    private Date endDate;
    private boolean staffOnly;
    JFrame frame;
    /**
     * Made once in the constructor and shared by report preview and Excel export; setPeriod and
     * editSelected both call its resetBusy.
     */
    Forma16Report exporter;
    private JButton editButton;
    private JButton reportButton;
    private JButton excelButton;
    private JSeparator separator;
    private JLabel closedLabel;
    JLabel intervalLabel;
    private JLabel totalCaption;
    private JLabel closedCaption;
    private JLabel titleLabel;
    private JLabel totalLabel;    
    private PanelWithTable tablePanel;

    public CaseJournalPanel(JFrame frame) {
        initComponents();
        this.frame = frame;
        exporter = new Forma16Report(frame);
        tablePanel.getTable().setDefaultRenderer(Object.class, new DateCellRenderer(this));
        tablePanel.getTable().addMouseListener(new CaseDoubleClickListener(this));
        tablePanel.createTableModel(new CaseTableStructure());
        // Unlike the renderer and mouse listener, the sorter must follow createTableModel, because
        // createRowSorter wraps the model the table holds at that moment.
        TableRowSorter rs = createRowSorter();
        tablePanel.getTable().setRowSorter(rs);
        // Single selection, so getSelectedRow and selectRow handle one case at a time.
        tablePanel.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * When staff is true, only staff cases are listed and the title changes to match.
     */
    public void setPeriod(String interval, Date start, Date end, boolean staff) {
        staffOnly = staff;
        intervalText = interval;
        startDate = start;
        endDate = end;
        exporter.resetBusy();
        intervalLabel.setText(interval);
        if (staff) {
            titleLabel.setText("Журнал случаев временной нетрудоспособности сотрудников ЛПУ");
        } else {
            titleLabel.setText("Журнал случаев временной нетрудоспособности");
        }
        reload();
    }

    public void reload() {
        ConnectionSettings cs = new ConnectionSettings();
        // Stays null when ConnectionSettings reports no server; admins resolve the code through
        // ClientCodeLookup, other users parse CLIENT_CODE, which throws NumberFormatException when
        // missing or not numeric.
        Integer clientCode = null;
        if (cs.isServerUsed()) {
            PassKeeper passKeeper = PassKeeper.getInstance();
            if (passKeeper.isAdmin()) {
                clientCode = ClientCodeLookup.findClientCode(passKeeper.getClientCode());
            } else {
                ProgramOptions options = new ProgramOptions();
                String clientCodeText =
                        options.getUserProperties().getProperty(
                        "CLIENT_CODE");
                clientCode = Integer.parseInt(clientCodeText);
            }
        }
        BlankStatistics statistics = new BlankStatistics();
        List rows =
                statistics.listBlanks(startDate, endDate, clientCode, staffOnly);
        tablePanel.updateTable(rows);
        // Both counts are recomputed from the model list each time the table is refilled.
        updateCounts();
    }

    public void updateCounts() {
        // Walks the model list once: total counts every row, closed only those whose isClose is
        // true. With five rows of which two are closed, the labels read 5 and 2.
        ObjectTableModel otm = tablePanel.getTable().getObjectTableModel();
        List list = otm.getList();
        int total = 0;
        int closed = 0;
        Iterator rowIter = list.iterator();
        while (rowIter.hasNext()) {
            // Each element must be a CaseDiseaseForTable, or the cast throws ClassCastException.
            CaseDiseaseForTable br = (CaseDiseaseForTable) rowIter.next();
            total++;
            if (br.isClose()) {
                closed++;
            }
        }
        totalLabel.setText(Integer.toString(total));
        closedLabel.setText(Integer.toString(closed));

    }

    private TableRowSorter createRowSorter() {

        // The cast assumes createTableModel installed an ObjectTableModel; CaseRowSorter then
        // picks a comparator per column.
        ObjectTableModel tm =
                (ObjectTableModel) tablePanel.getTable().getModel();
        TableRowSorter sorter = new CaseRowSorter(this, tm);
        return sorter;
    }

    public void replaceRow(CaseDiseaseForTable instance) {
        // indexOf locates the old row, so the list must already hold an element equal to instance;
        // if none matches, indexOf gives -1 and List.set throws. Counts are refreshed because the
        // replaced row's isClose may differ.
        ObjectTableModel tm = tablePanel.getTable().getObjectTableModel();
        tm.getList().set(tm.getList().indexOf(instance), instance);
        tm.updateTable();
        updateCounts();
    }

    final void editSelected() {
        CaseDiseaseForTable br =
                (CaseDiseaseForTable) tablePanel.getTable().getValue();
        // Nothing is opened when no case is selected.
        if (br != null) {
            // A new dialog is made for each edit, and its isSaved is read once setVisible returns.
            BlankEditDialog dlg = new BlankEditDialog(frame, true);
            BlankDao dao = new BlankDao();
            // The row is rebuilt from the Blank the dialog edited only when the user saved it.
            Blank b = dao.findBlank(br.getId());
            dlg.openClosed(b);
            dlg.setVisible(true);
            exporter.resetBusy();
            // The selected row is captured before any replacement, so it can be selected again
            // afterwards whether or not the edit was saved.
            TableRow tr = getSelectedRow();
            if (dlg.isSaved()) {
                replaceRow(CaseDiseaseForTable.createCaseDisease(b, br.getColumnValue(0)));
            }
            // selectRow finds tr again with indexOf, so after a save it relies on equals matching
            // the rebuilt row.
            selectRow(tr);

        }
    }

    /**
     * Converts the row's model index to a view index when a sorter is set, because sorting
     * reorders rows. For example, a case at model index 7 that sorts to position 2 selects view
     * row 2. A null table or instance does nothing; an instance missing from the list gives -1,
     * which the sorter rejects with an IndexOutOfBoundsException.
     */
    public void selectRow(TableRow instance) {

        ObjectTable table = tablePanel.getTable();
        if (table != null) {
            RowSorter sorter = table.getRowSorter();
            ObjectTableModel model = table.getObjectTableModel();

            List list = model.getList();

            if (instance != null) {
                if (sorter == null) {
                    tablePanel.setSelectedRow(Integer.valueOf(list
                            .indexOf(instance)));
                } else {
                    int i = sorter.convertRowIndexToView(list.indexOf(instance));
                    tablePanel.setSelectedRow(Integer.valueOf(i));
                }
            }
        }
    }

    private void showForm() { //Показываем форму
        exporter.build(startDate, endDate, staffOnly,
                new ReportRunListener(this));
    }

    void onReportClick(ActionEvent evt) {
        showForm();
    }

    private void exportExcel() { //Экспортируем форму в файл
        ExcelFileHandler fileHandler = new ExcelFileHandler(frame);
        // When chooseSaveFile returns null no export runs; otherwise the chosen file travels to
        // ExportDoneListener.
        final File file = fileHandler.chooseSaveFile();

        if (file != null) {
            exporter.build(startDate, endDate, staffOnly,
                    new ExportDoneListener(this, file));
        }
    }

    @Override
    public TableRow getSelectedRow() {
        return (TableRow) tablePanel.getTable().getValue();
    }

    @Override
    public ObjectTable getTable() {
        return tablePanel.getTable();
    }

    @Override
    public void selectRow(Integer rowIndex) {
        tablePanel.setSelectedRow(rowIndex);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates all widgets, then styles, names and places each at fixed x, y, width and height;
        // a -1 size keeps the preferred size.
        titleLabel = new JLabel();
        intervalLabel = new JLabel();
        editButton = new JButton();
        tablePanel = new PanelWithTable();
        excelButton = new JButton();
        totalCaption = new JLabel();
        totalLabel = new JLabel();
        closedCaption = new JLabel();
        closedLabel = new JLabel();
        separator = new JSeparator();
        reportButton = new JButton();

        setMinimumSize(new Dimension(877, 635));
        setPreferredSize(new Dimension(877, 635));
        setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 0, 16));   // NOI18N
        titleLabel.setText("Журнал случаев временной нетрудоспособности");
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
        editButton.addActionListener(new CaseEditListener(this));
        add(editButton, new AbsoluteConstraints(700, 70, 170, 30));
        add(tablePanel, new AbsoluteConstraints(10, 70, 680, 560));

        excelButton.setFont(new Font("Tahoma", 0, 12));   // NOI18N
        excelButton.setIcon(new ImageIcon(getClass().getResource("/image/Excel.png")));
        excelButton.setText("Экспорт в Excel");
        excelButton.setName("BTN_EXCEL");
        excelButton.addActionListener(new CaseExcelListener(this));
        add(excelButton, new AbsoluteConstraints(700, 180, 170, 40));

        totalCaption.setFont(new Font("Tahoma", 0, 14));   // NOI18N
        totalCaption.setText("Всего:");
        totalCaption.setName("LBL_MONTH");
        add(totalCaption, new AbsoluteConstraints(710, 250, 50, 20));

        totalLabel.setFont(new Font("Tahoma", 1, 14));   // NOI18N
        totalLabel.setForeground(new Color(0, 0, 102));
        // The initial texts of both count labels are overwritten by updateCounts after every
        // reload and replaceRow.
        totalLabel.setText("125");
        totalLabel.setName("LBL_TOTAL");
        add(totalLabel, new AbsoluteConstraints(760, 250, 50, 20));

        closedCaption.setFont(new Font("Tahoma", 0, 14));   // NOI18N
        closedCaption.setText("закрытых:");
        closedCaption.setName("LBL_MONTH");
        add(closedCaption, new AbsoluteConstraints(720, 270, 70, 20));

        closedLabel.setFont(new Font("Tahoma", 1, 14));   // NOI18N
        closedLabel.setForeground(new Color(0, 0, 102));
        closedLabel.setText("34");
        closedLabel.setName("LBL_CLOSE");
        add(closedLabel, new AbsoluteConstraints(800, 270, 50, 20));
        add(separator, new AbsoluteConstraints(710, 240, 160, 10));

        reportButton.setFont(new Font("Tahoma", 0, 12));   // NOI18N
        reportButton.setIcon(new ImageIcon(getClass().getResource("/image/16vn.PNG")));
        reportButton.setText("Просмотр формы");
        reportButton.setName("BTN_REPORT");
        reportButton.addActionListener(new CaseReportListener(this));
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
