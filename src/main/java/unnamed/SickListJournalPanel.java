/*
 * Shows a journal table of sick-leave blanks for one month and year, or for a stored search
 * filter, and lets the user create, edit, renumber and delete blanks and their closed-case talons.
 * The month and year boxes feed updateDateRange, which stores dateRange and calls reload; reload
 * picks a query and hands it to TableLoader, which fills the table in batches. Edits after the
 * load change the table model's list in place through addRow, removeRow and replaceRow, each of
 * which recounts the three counters. The reloadLocked flag turns reload into a no-op while several
 * widgets are changed at once, and it must stay set until dateRange holds a value.
 */
package unnamed;

import zenvator.entity.Blank;
import zenvator.entity.SickListForTable;
import zenvator.options.admin.PassKeeper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleFour;
import ru.medsoftpro.util.ToupleTwo;
import ru.medsoftpro.util.table.ObjectTable;
import ru.medsoftpro.util.table.ObjectTableModel;
import ru.medsoftpro.util.table.PanelWithTable;
import ru.medsoftpro.util.table.TableRow;

public class SickListJournalPanel extends JPanel implements TableSelectionSource {

  /**
   * Receives events such as the open request built in openSelected.
   */
  InterformListener listener;
  /**
   * Owner window passed to every message box and dialog this panel opens.
   */
  private JFrame frame;
  /**
   * Pair of Dates, first and last day of the selected month, set only by updateDateRange and read
   * by reload for the unfiltered queries.
   */
  private ToupleTwo dateRange;
  /**
   * While true, reload returns at once; used so that combo box events fired during setup or month
   * stepping do not start loads with half-updated state.
   */
  private boolean reloadLocked = false;
  private SickSheetDialog numberDialog;

  public SickListJournalPanel(JFrame _frame, InterformListener _listener) {

    // Locked first because setting the month and year boxes below fires their listeners, which
    // call updateDateRange and reload before the sorter and the radio selection exist.
    reloadLocked = true;

    listener = _listener;
    frame = _frame;

    initComponents();

    // Installed as the default for Object, so it draws every column whose class resolves to Object
    // and has no more specific renderer.
    TableCellRenderer render = new StatusCellRenderer(this);
    tablePanel.getTable().setDefaultRenderer(Object.class, render);

    tablePanel.getTable().addMouseListener(new SickListDoubleClickListener(this));


    // Must run before createRowSorter, which builds the sorter over the table's model as it stands
    // at that moment.
    tablePanel.createTableModel(new BlankTableStructure());

    ListSelectionModel selModel = tablePanel.getTable().getSelectionModel();
    selModel.addListSelectionListener(new SelectionChangeListener(this));


    periodGroup.add(allRadio);
    periodGroup.add(closedCasesRadio);

    // текущая дата
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    // Calendar.MONTH is zero-based, matching the order of the month names in monthBox.
    String month = TextUtils.getMonthName(calendar.get(Calendar.MONTH));
    monthBox.setSelectedItem(month);
    yearBox.setSelectedItem(Integer.toString(calendar.get(Calendar.YEAR)));

    // Sets dateRange while reload is still locked, so the first real reload below finds both dates
    // present.
    updateDateRange();

    // сортировщик
    TableRowSorter sorter = createRowSorter();
    tablePanel.getTable().setRowSorter(sorter);
    tablePanel.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // начальная сортировка
    List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
    // Newest first on column index 2, ties broken by column index 1, also descending.
    keys.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));
    keys.add(new RowSorter.SortKey(1, SortOrder.DESCENDING));
    sorter.setSortKeys(keys);
    sorter.sort();

    // фильтр
    messageLabel.setVisible(false);
    filterPanel.setVisible(true);
    allRadio.setSelected(true);

    // Unlocked only after dateRange, sorter and radio selection are ready, so this reload is the
    // first load of the panel.
    reloadLocked = false;
    reload();
  }

  public void openSelected() {

    // getValue returns the selected row object, or null when nothing is selected, in which case no
    // event is sent.
    SickListForTable sickList = (SickListForTable) tablePanel.getTable().getValue();
    if (sickList != null) {
      String number = Integer.toString(sickList.getId());

      // The blank id travels as a string in the second slot of the tuple; the last two slots are
      // unused here.
      ToupleFour event = new ToupleFour(6, number, null, null);
      listener.action(event);
    }
  }

  public void showNumberDialog() {

    SickListForTable row = (SickListForTable) tablePanel.getTable().getValue();

    // Stays empty when no row is selected, so the dialog opens with a blank number field.
    String number = "";

    if (row != null) {

      BlankDao dao = new BlankDao();
      Blank blank = dao.findBlank(row.getId());

      number = blank.getNumberSickList();
    }

    // Kept in a field; its result comes back through ResultForwardListener rather than a return
    // value.
    numberDialog = new SickSheetDialog(frame, new ResultForwardListener(this));
    numberDialog.setSheetNumber(number);
    numberDialog.open();
  }

  public void reload() {

    if (reloadLocked) {
      return;
    }
    // Loader settings are static, so they are set again before every load: 30 rows first, then
    // batches of 300, closing the session afterwards.
    TableLoader.setOnFinished(new RefreshListener(this));
    TableLoader.setFirstBatchSize(30);
    TableLoader.setBatchSize(300);
    TableLoader.setCloseSessionAfter(true);

    // очистить счетчики
    totalLabel.setText("");
    closedLabel.setText("");
    stacLabel.setText("");

    BlankDao dao = new BlankDao();


    String query;


    // определить код мед учреждения 
    ConnectionSettings settings = new ConnectionSettings();
    // Remains null when no server is used, so the queries run without a client code.
    Integer clientCode = null;
    if (settings.isServerUsed()) {
      PassKeeper guard = PassKeeper.getInstance();

      // Учитываем админа
      if (guard.isAdmin()) {
        // An admin's own code is mapped through ClientCodeLookup, while other users read
        // CLIENT_CODE from the user properties; currentClientCode and handleAddTalon follow the
        // same rule.
        clientCode = ClientCodeLookup.findClientCode(guard.getClientCode());
      } else {
        ProgramOptions opt = new ProgramOptions();
        clientCode = Integer.parseInt(opt.getUserProperties().getProperty("CLIENT_CODE"));
      }

    }

    // фильтр
    if (filterToggle.isSelected()) {

      query = dao.buildSearchQuery(clientCode);

      TableLoader.load(tablePanel, query);

    } else {
      // без фильтра

      if (closedCasesRadio.isSelected()) {

        query = dao.buildSickListWithCaseQuery((Date) dateRange.first, (Date) dateRange.second, clientCode);
        TableLoader.load(tablePanel, query);
      } else {

        query = dao.buildSickListQuery((Date) dateRange.first, (Date) dateRange.second, clientCode);
        TableLoader.load(tablePanel, query);
      }
    }

    // Buttons are updated right away from the current selection, which may still be a row from
    // before the load.
    updateButtonStates();
  }

  /**
   * Counts over the full model list, not the sorted or visible view, so the numbers do not depend
   * on sorting.
   */
  public void updateCounters() {

    List<TableRow> list = tablePanel.getTable().getObjectTableModel().getList();


    // счетчики
    int total = 0;
    int closed = 0;
    int stac = 0;

    // Closed and stationary are counted independently: for three rows where one is closed and
    // stationary and one only closed, the labels read 3, 2 and 1.
    for (TableRow row : list) {

      SickListForTable forTable = (SickListForTable) row;

      total++;
      if (forTable.isClose()) {
        closed++;
      }
      if (forTable.isStac()) {
        stac++;
      }
    }

    totalLabel.setText(Integer.toString(total));
    closedLabel.setText(Integer.toString(closed));
    stacLabel.setText(Integer.toString(stac));
  }

  /**
   * Starts with all five buttons enabled for a selected row, then walks the else-if chain below;
   * only the first branch that matches applies.
   */
  public void updateButtonStates() {

    SickListForTable row = (SickListForTable) tablePanel.getTable().getValue();
    if (row != null) {

      BlankDao dao = new BlankDao();
      Blank blank = dao.findBlank(row.getId());

      editButton.setEnabled(true);
      changeNumberButton.setEnabled(true);
      deleteButton.setEnabled(true);
      editTalonButton.setEnabled(true);
      deleteTalonButton.setEnabled(true);

      // A null mark counts as not bad, so only an explicit true blocks both talon buttons.
      if (blank.isBadSickList() != null && blank.isBadSickList()) {
        editTalonButton.setEnabled(false);
        deleteTalonButton.setEnabled(false);
      } else if (blank.isBasicPlace() != null && !blank.isBasicPlace()) {
        editTalonButton.setEnabled(false);
        deleteTalonButton.setEnabled(false);
      } else if (SickListForTable.isNeedCloseCase(blank) && blank.getCaseDisease() == null) {
        deleteTalonButton.setEnabled(false);
      } else if (blank.getCaseDisease() == null && blank.isCloseSickList()) {
        editTalonButton.setEnabled(false);
        deleteTalonButton.setEnabled(false);
      } else if (blank.isOnlyCaseDisease() != null && blank.isOnlyCaseDisease()) {
        editButton.setEnabled(false);
        changeNumberButton.setEnabled(false);
        deleteButton.setEnabled(false);
      } else if (SickListForTable.isNeedCloseCase(blank)) {
      } else {
        // Any other blank has no talon to edit or delete.
        editTalonButton.setEnabled(false);
        deleteTalonButton.setEnabled(false);
      }
    } else {
      // No selection disables all five buttons.
      editButton.setEnabled(false);
      changeNumberButton.setEnabled(false);
      deleteButton.setEnabled(false);
      editTalonButton.setEnabled(false);
      deleteTalonButton.setEnabled(false);
    }
  }

  @Override
  public ObjectTable getTable() {
    return tablePanel.getTable();
  }

  @Override
  public void selectRow(Integer index) {
    tablePanel.setSelectedRow(index);
  }

  @Override
  public TableRow getSelectedRow() {
    return (TableRow) tablePanel.getTable().getValue();
  }

  public void removeRow(SickListForTable row) {

    ObjectTableModel model = tablePanel.getTable().getObjectTableModel();
    // List.remove(Object) uses equals and removes only the first matching row; the sorter reorders
    // the view after updateTable.
    model.getList().remove(row);

    model.updateTable();

    updateCounters();
  }

  public void addRow(SickListForTable row) {

    ObjectTableModel model = tablePanel.getTable().getObjectTableModel();

    // Appended at the end of the model list; the row's place on screen comes from the sorter.
    model.getList().add(row);

    model.updateTable();

    updateCounters();
  }

  /**
   * indexOf uses equals, so the new object must compare equal to the row already in the list for
   * the replacement to find it. A row that is not loaded (another month or filter) is left out.
   */
  public void replaceRow(SickListForTable row) {

    ObjectTableModel model = tablePanel.getTable().getObjectTableModel();

    int index = model.getList().indexOf(row);
    if (index >= 0) {
      model.getList().set(index, row);
    }

    // Runs even when no equal row was found, so the table and counters are refreshed in either
    // case.
    model.updateTable();

    updateCounters();
  }

  private TableRowSorter createRowSorter() {

    // Built over the model created in the constructor; a new model would need a new sorter.
    return new SickListRowSorter(this, tablePanel.getTable().getModel());
  }

  /**
   * Deletion is refused when a continuation exists, and the message names only the first one.
   * After confirmation, any original blank has its bad mark, bad date and correct number cleared
   * and takes over this blank's case disease. It is saved and, if loaded, refreshed on screen
   * before this row is removed and deleted.
   */
  public void deleteSickList() {

    SickListForTable row = (SickListForTable) tablePanel.getTable().getValue();

    if (row != null) {

      BlankDao dao = new BlankDao();
      Blank blank = dao.findBlank(row.getId());

      // Если у листка нетрудоспособности есть продолжение
      List<String> list = dao.findSickListNumbers(blank.getNumberSickList());
      if (list != null && !list.isEmpty()) {

        SUtil.Msgbox(frame, "Удалить листок нетрудоспособности невозможно."
                + " У листка есть продолжение - листок нетрудоспособности № " + list.get(0), "Внимание", 5, new String[] { "ОК" });
        return;
      }

      int result = SUtil.Msgbox(frame, "Листок нетрудоспособности будет удален без возможности восстановления. Продолжать?", "Внимание", 4, new String[] { "ОК", "Отмена" });

      // A return of 1 is the first button, "ОК"; Cancel or closing the box leaves everything
      // unchanged.
      if (result == 1) {

        // найти оригинал
        Blank original = dao.findBadBlankByCorrectNumber(blank.getNumberSickList(), currentClientCode());

        if (original != null) {

          original.setBadSickList(false);
          original.setDateBad(null);
          original.setCorrectNumber(null);
          original.setCaseDisease(blank.getCaseDisease());

          // сохранить
          dao.saveOrUpdateBlank(original);

          // заменить в списке на экране
          SickListForTable forTable = new SickListForTable(original);
          // The replacement must compare equal to the loaded row of the original for replaceRow to
          // find it.
          replaceRow(forTable);
        }

        // The row is taken off the screen and counters first, then deleted in the database by id.
        removeRow(row);
        dao.deleteBlank(row.getId());
      }
    }
  }

  // узнать код МО
  private Integer currentClientCode() {

    ConnectionSettings settings = new ConnectionSettings();
    PassKeeper guard = PassKeeper.getInstance();
    Integer clientCode = null;

    if (settings.isServerUsed()) {
      // Учитываем админа
      if (guard.isAdmin()) {
        clientCode = ClientCodeLookup.findClientCode(guard.getClientCode());
      } else {
        ProgramOptions opt = new ProgramOptions();
        clientCode = Integer.parseInt(opt.getUserProperties().getProperty("CLIENT_CODE"));
      }
    }
    return clientCode;
  }

  public void changeNumber() {

    SickListForTable row = (SickListForTable) tablePanel.getTable().getValue();

    if (row != null) {

      BlankDao dao = new BlankDao();
      Blank blank = dao.findBlank(row.getId());

      // Если у листка нетрудоспособности есть продолжение
      List<String> list = dao.findSickListNumbers(blank.getNumberSickList());
      // Renumbering is refused under the same continuation rule as deleteSickList, naming only the
      // first continuation.
      if (list != null && !list.isEmpty()) {

        SUtil.Msgbox(frame, "Изменить номер листка нетрудоспособности невозможно."
                + " У листка есть продолжение - листок нетрудоспособности № " + list.get(0), "Внимание", 5, new String[] { "ОК" });
        return;
      }

      // The new number comes back through NumberChangedListener; this method does not touch the
      // table itself.
      SheetNumberChangeDialog changeDialog = new SheetNumberChangeDialog(frame, new NumberChangedListener(this));
      changeDialog.showFor(blank.getNumberSickList());

    }
  }

  public JPanel getPanel() {
    return this;
  }

  private void initComponents() {

    periodGroup = new ButtonGroup();
    editButton = new JButton();
    changeNumberButton = new JButton();
    newButton = new JButton();
    deleteButton = new JButton();
    titleLabel = new JLabel();
    tablePanel = new PanelWithTable();
    totalLabel = new JLabel();
    totalCaptionLabel = new JLabel();
    closedCaptionLabel = new JLabel();
    closedLabel = new JLabel();
    separator = new JSeparator();
    stacCaptionLabel = new JLabel();
    stacLabel = new JLabel();
    filterSettingsButton = new JButton();
    filterToggle = new JToggleButton();
    deleteTalonButton = new JButton();
    addTalonButton = new JButton();
    editTalonButton = new JButton();
    filterPanel = new JPanel();
    monthBox = new JComboBox();
    yearBox = new JComboBox();
    prevMonthButton = new JButton();
    nextMonthButton = new JButton();
    closedCasesRadio = new JRadioButton();
    allRadio = new JRadioButton();
    messageLabel = new JLabel();

    // Fixed size with absolute layout: every child below is placed at fixed pixel coordinates.
    setMinimumSize(new Dimension(877, 635));
    setPreferredSize(new Dimension(877, 635));
    setLayout(new AbsoluteLayout());

    editButton.setFont(new Font("Tahoma", 0, 12));
    editButton.setIcon(new ImageIcon(getClass().getResource("/image/blankEdit.png")));
    editButton.setToolTipText("Редактировать ЛН");
    editButton.setMinimumSize(new Dimension(150, 35));
    editButton.setName("BTN_OPEN");
    editButton.setPreferredSize(new Dimension(160, 35));
    editButton.addActionListener(new EditSickListListener(this));
    // The sick-list and talon buttons sit in one row at y 120, each 50 by 40, so their x positions
    // must not overlap when one is added.
    add(editButton, new AbsoluteConstraints(60, 120, 50, 40));

    changeNumberButton.setFont(new Font("Tahoma", 0, 12));
    changeNumberButton.setIcon(new ImageIcon(getClass().getResource("/image/blankNumber.png")));
    changeNumberButton.setToolTipText("Изменить номер");
    changeNumberButton.setMinimumSize(new Dimension(150, 35));
    changeNumberButton.setName("BTN_CHANGE_NUMBER");
    changeNumberButton.setPreferredSize(new Dimension(160, 35));
    changeNumberButton.addActionListener(new ChangeNumberListener(this));
    add(changeNumberButton, new AbsoluteConstraints(110, 120, 50, 40));

    newButton.setFont(new Font("Tahoma", 0, 12));
    newButton.setIcon(new ImageIcon(getClass().getResource("/image/blankAdd.png")));
    newButton.setToolTipText("Новый ЛН");
    newButton.setMinimumSize(new Dimension(150, 35));
    newButton.setName("BTN_NEW");
    newButton.setPreferredSize(new Dimension(160, 35));
    newButton.addActionListener(new ShowNumberDialogListener(this));
    add(newButton, new AbsoluteConstraints(10, 120, 50, 40));

    deleteButton.setFont(new Font("Tahoma", 0, 12));
    deleteButton.setIcon(new ImageIcon(getClass().getResource("/image/blankDelete.png")));
    deleteButton.setToolTipText("Удалить ЛН");
    deleteButton.setMinimumSize(new Dimension(150, 35));
    deleteButton.setName("BTN_DELETE");
    deleteButton.setPreferredSize(new Dimension(160, 35));
    deleteButton.addActionListener(new DeleteSickListListener(this));
    add(deleteButton, new AbsoluteConstraints(160, 120, 50, 40));

    titleLabel.setFont(new Font("Tahoma", 0, 16));
    titleLabel.setText("Журнал листков нетрудоспособности");
    add(titleLabel, new AbsoluteConstraints(10, 10, 381, -1));
    add(tablePanel, new AbsoluteConstraints(10, 170, 860, 460));

    totalLabel.setFont(new Font("Tahoma", 1, 14));
    totalLabel.setForeground(new Color(0, 0, 102));
    // Placeholder text, replaced with an empty string on every reload and with real counts by
    // updateCounters.
    totalLabel.setText("125");
    totalLabel.setName("LBL_TOTAL");
    add(totalLabel, new AbsoluteConstraints(760, 40, 50, 20));

    totalCaptionLabel.setFont(new Font("Tahoma", 0, 14));
    totalCaptionLabel.setText("Всего:");
    totalCaptionLabel.setName("LBL_MONTH");
    add(totalCaptionLabel, new AbsoluteConstraints(710, 40, 50, 20));

    closedCaptionLabel.setFont(new Font("Tahoma", 0, 14));
    closedCaptionLabel.setText("закрытых:");
    closedCaptionLabel.setName("LBL_MONTH");
    add(closedCaptionLabel, new AbsoluteConstraints(710, 60, 70, 20));

    closedLabel.setFont(new Font("Tahoma", 1, 14));
    closedLabel.setForeground(new Color(0, 0, 102));
    closedLabel.setText("34");
    closedLabel.setName("LBL_CLOSE");
    add(closedLabel, new AbsoluteConstraints(820, 60, 50, 20));
    add(separator, new AbsoluteConstraints(10, 110, 860, 10));

    stacCaptionLabel.setFont(new Font("Tahoma", 0, 14));
    stacCaptionLabel.setText("стационарных:");
    stacCaptionLabel.setName("LBL_MONTH");
    add(stacCaptionLabel, new AbsoluteConstraints(710, 80, 110, 20));

    stacLabel.setFont(new Font("Tahoma", 1, 14));
    stacLabel.setForeground(new Color(0, 0, 102));
    stacLabel.setText("34");
    stacLabel.setName("LBL_STAC");
    add(stacLabel, new AbsoluteConstraints(820, 80, 50, 20));

    filterSettingsButton.setIcon(new ImageIcon(getClass().getResource("/image/filter_edi.png")));
    filterSettingsButton.setToolTipText("Настройка фильтра");
    filterSettingsButton.addActionListener(new FilterSettingsListener(this));
    add(filterSettingsButton, new AbsoluteConstraints(450, 120, 50, 40));

    filterToggle.setIcon(new ImageIcon(getClass().getResource("/image/filter.png")));
    filterToggle.setToolTipText("Применить фильтр");
    filterToggle.addActionListener(new FilterToggleListener(this));
    add(filterToggle, new AbsoluteConstraints(500, 120, 50, 40));

    deleteTalonButton.setFont(new Font("Tahoma", 0, 12));
    deleteTalonButton.setIcon(new ImageIcon(getClass().getResource("/image/talonDelete.png")));
    deleteTalonButton.setToolTipText("Удалить талон на законченный случай нетрудоспособности");
    deleteTalonButton.setMinimumSize(new Dimension(150, 35));
    deleteTalonButton.setName("BTN_DELETE");
    deleteTalonButton.setPreferredSize(new Dimension(160, 35));
    deleteTalonButton.addActionListener(new DeleteTalonListener(this));
    add(deleteTalonButton, new AbsoluteConstraints(310, 120, 50, 40));

    addTalonButton.setFont(new Font("Tahoma", 0, 12));
    addTalonButton.setIcon(new ImageIcon(getClass().getResource("/image/talonAdd.png")));
    addTalonButton.setToolTipText("Создать талон на листок нетрудоспособности из другого ЛПУ");
    addTalonButton.setMinimumSize(new Dimension(150, 35));
    addTalonButton.setName("BTN_DELETE");
    addTalonButton.setPreferredSize(new Dimension(160, 35));
    addTalonButton.addActionListener(new AddTalonListener(this));
    add(addTalonButton, new AbsoluteConstraints(370, 120, 50, 40));

    editTalonButton.setFont(new Font("Tahoma", 0, 12));
    editTalonButton.setIcon(new ImageIcon(getClass().getResource("/image/talonEdit.png")));
    editTalonButton.setToolTipText("Создать/редактировать талон на законченный случай нетрудоспособности");
    editTalonButton.setMinimumSize(new Dimension(150, 35));
    editTalonButton.setName("BTN_DELETE");
    editTalonButton.setPreferredSize(new Dimension(160, 35));
    editTalonButton.addActionListener(new EditTalonListener(this));
    add(editTalonButton, new AbsoluteConstraints(260, 120, 50, 40));

    filterPanel.setLayout(new AbsoluteLayout());

    monthBox.setFont(new Font("Tahoma", 1, 13));
    // List order must match Calendar.MONTH, since the constructor selects by name and
    // updateDateRange uses index plus one as the month number.
    monthBox.setModel(new DefaultComboBoxModel(new String[] { "январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь" }));
    monthBox.setName("CMB_MONTH");
    monthBox.addActionListener(new MonthChangedListener(this));
    filterPanel.add(monthBox, new AbsoluteConstraints(61, 11, 100, -1));

    yearBox.setFont(new Font("Tahoma", 1, 13));
    // Fixed year range; handlePrevMonth and handleNextMonth stop at its first and last entry.
    yearBox.setModel(new DefaultComboBoxModel(new String[] { "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018", "2019", "2020", "2021", "2022", "2023", "2024", "2025", "2026", "2027", "2028" }));
    yearBox.setName("CMB_YEAR");
    yearBox.addActionListener(new YearChangedListener(this));
    filterPanel.add(yearBox, new AbsoluteConstraints(162, 11, 60, -1));

    prevMonthButton.setIcon(new ImageIcon(getClass().getResource("/image/left-arrow_.png")));
    prevMonthButton.setToolTipText("Предыдущий месяц");
    prevMonthButton.addActionListener(new PrevMonthListener(this));
    filterPanel.add(prevMonthButton, new AbsoluteConstraints(10, 10, 50, 24));

    nextMonthButton.setIcon(new ImageIcon(getClass().getResource("/image/right-arrow_.png")));
    nextMonthButton.setToolTipText("Следующий месяц");
    nextMonthButton.addActionListener(new NextMonthListener(this));
    filterPanel.add(nextMonthButton, new AbsoluteConstraints(223, 10, 50, 24));

    closedCasesRadio.setFont(new Font("Tahoma", 0, 12));
    closedCasesRadio.setText("ЛН с законченными случаями");
    closedCasesRadio.addActionListener(new ClosedFilterListener(this));
    filterPanel.add(closedCasesRadio, new AbsoluteConstraints(230, 40, -1, -1));

    allRadio.setFont(new Font("Tahoma", 0, 12));
    allRadio.setText("все листки нетрудоспособности");
    allRadio.addActionListener(new AllFilterListener(this));
    filterPanel.add(allRadio, new AbsoluteConstraints(10, 40, -1, -1));

    // filterPanel and messageLabel occupy the same area; handleFilterToggle shows one and hides
    // the other.
    add(filterPanel, new AbsoluteConstraints(10, 40, 560, 70));

    messageLabel.setFont(new Font("Tahoma", 0, 12));
    messageLabel.setForeground(new Color(153, 0, 0));
    messageLabel.setText("jLabel1");
    messageLabel.setVerticalAlignment(SwingConstants.BOTTOM);
    add(messageLabel, new AbsoluteConstraints(10, 50, 490, 60));
  }

  void handleOpen(ActionEvent evt) {
    openSelected();
  }

  public void updateDateRange() {

    // Selected index plus one gives the month number, padded below to two digits: index 1 becomes
    // "02".
    String monthName = Integer.toString(monthBox.getSelectedIndex() + 1);

    if (monthName.length() == 1) {
      monthName = "0" + monthName;
    }

    String yearName = yearBox.getSelectedItem().toString();

    // Parsed from a day.month.year string only to ask the calendar how long the month is.
    Date date = SUtil.stringToDate("01." + monthName + "." + yearName);
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    // For index 1 and year 2024 this gives 29, so the range runs from "01.02.2024" to
    // "29.02.2024".
    String max = Integer.toString(calendar.getActualMaximum(Calendar.DATE));


    date = SUtil.stringToDate("01." + monthName + "." + yearName);
    Date date2 = SUtil.stringToDate(max + "." + monthName + "." + yearName);

    dateRange = new ToupleTwo(date, date2);

    // Reloads unless reloadLocked is set; combo box events reach this method too, so stepping code
    // locks first.
    reload();
  }

  void handleDelete(ActionEvent evt) {
    deleteSickList();
  }

  void handleChangeNumber(ActionEvent evt) {
    changeNumber();
  }

  final void handleShowNumberDialog(ActionEvent evt) {
    showNumberDialog();
  }

  final void handlePrevMonth(ActionEvent evt) {

    // Locked because changing the year and month boxes fires their listeners; only the final
    // updateDateRange call loads.
    reloadLocked = true;

    int month = monthBox.getSelectedIndex();
    int year = yearBox.getSelectedIndex();

    // January rolls back to December of the previous year: month index 0 and year index 3 become
    // 11 and 2. At January of the first listed year nothing changes but the panel still reloads.
    if (month > 0) {
      month--;
    } else {
      if (year > 0) {
        month = 11;
        year--;
      }
      yearBox.setSelectedIndex(year);
    }

    monthBox.setSelectedIndex(month);

    reloadLocked = false;

    updateDateRange();
  }

  final void handleNextMonth(ActionEvent evt) {

    reloadLocked = true;

    int month = monthBox.getSelectedIndex();
    int year = yearBox.getSelectedIndex();

    // December rolls over to January of the next year; at December of the last listed year the
    // selection stays and the panel still reloads.
    if (month < 11) {
      month++;
    } else {
      if (year < yearBox.getModel().getSize() - 1) {
        month = 0;
        year++;
      }
      yearBox.setSelectedIndex(year);
    }

    monthBox.setSelectedIndex(month);

    reloadLocked = false;

    updateDateRange();
  }

  final void handleFilterSettings(ActionEvent evt) {

    FilterDialog dialog = new FilterDialog(frame, true);
    dialog.setVisible(true);
  }

  final void handleFilterToggle(ActionEvent evt) {

    if (filterToggle.isSelected()) {
      // An empty stored filter turns the toggle back off and returns without reloading.
      FilterSettings filter = FilterSettings.load();

      if (filter.isEmpty2()) {
        filterToggle.setSelected(false);
        return;
      }

      // With the filter on, the month controls are hidden and the filter description shows in
      // their place.
      filterPanel.setVisible(false);
      messageLabel.setVisible(true);
      messageLabel.setText(filter.describeFilter());
    } else {
      filterPanel.setVisible(true);
      messageLabel.setVisible(false);
    }
    reload();
  }

  /**
   * An existing talon is opened for editing, otherwise a new one is started for the blank. The row
   * is replaced only when the dialog saved; the selection is captured before replaceRow updates
   * the model, so the same row can be selected again afterwards.
   */
  final void handleEditTalon(ActionEvent evt) {

    SickListForTable row = (SickListForTable) tablePanel.getTable().getValue();

    if (row != null) {
      BlankDao dao = new BlankDao();
      Blank blank = dao.findBlank(row.getId());


      BlankEditDialog dialog = new BlankEditDialog(frame);
      if (blank.getCaseDisease() != null) {
        // talon exists
        dialog.openExisting(blank);
      } else {
        // talon not exists
        dialog.openContinuation(blank);
      }

      dialog.setVisible(true);
     
      // Captured before replaceRow, so the same row can be selected again after the model changes.
      TableRow targetRow = getSelectedRow();

      if (dialog.isSaved()) {
        // Built from the same blank instance that was handed to the dialog.
        SickListForTable newRow = SickListRowFactory.toSickListRow(blank);
        replaceRow(newRow);
      }

      selectTableRow(targetRow);

    }
  }

  final void handleDeleteTalon(ActionEvent evt) {

    SickListForTable row = (SickListForTable) tablePanel.getTable().getValue();

    if (row != null) {

      BlankDao dao = new BlankDao();
      Blank blank = dao.findBlank(row.getId());

      // Without a talon there is nothing to delete, and the method returns without asking.
      if (blank.getCaseDisease() == null) {
        return;
      }

      int res = SUtil.Msgbox(frame, "Талон на законченный случай будет удален. Продолжать?", "Внимание", new String[] { "Да", "Отмена" });
      if (res != 1) return;

      // When the blank exists only for its case disease, the whole blank and its row go; otherwise
      // only the talon is cleared and the blank saved.
      if (blank.isOnlyCaseDisease() != null && blank.isOnlyCaseDisease()) {

        // удаляем
        removeRow(row);
        
        dao.deleteBlank(blank.getId());
      } else {
        // просто удаляем талон
        blank.setCaseDisease(null);

        boolean ok = dao.saveOrUpdateBlank(blank);

        selectTableRow(getSelectedRow());
        // The row is replaced only when the save reports success, so a failed save leaves the old
        // row on screen.
        if (ok) {
          replaceRow(SickListRowFactory.toSickListRow(blank));
        }
      }
    }
  }

  final void handleAddTalon(ActionEvent evt) {

    Blank blank = new Blank();

    ConnectionSettings settings = new ConnectionSettings();

    Integer clientCode = null;

    if (settings.isServerUsed()) {
      PassKeeper guard = PassKeeper.getInstance();
      // Учитываем админа
      if (guard.isAdmin()) {
        clientCode = ClientCodeLookup.findClientCode(guard.getClientCode());
      } else {
        ProgramOptions opt = new ProgramOptions();
        clientCode = Integer.parseInt(opt.getUserProperties().getProperty("CLIENT_CODE"));
      }
    }

    // The new blank gets the client code chosen by the same rule as reload, null when no server is
    // used.
    blank.setClientCode(clientCode);

    BlankEditDialog dialog = new BlankEditDialog(frame);

    dialog.openNew(blank);
    dialog.setVisible(true);

    // добавление строки в список
    if (dialog.isSaved()) {
      SickListForTable row = SickListRowFactory.toSickListRow(blank);
      addRow(row);
    }
  }

  final void handleMonthChanged(ActionEvent evt) {
    updateDateRange();
  }

  final void handleYearChanged(ActionEvent evt) {
    updateDateRange();
  }

  /**
   * Both radio buttons only reload; reload reads which one is selected.
   */
  final void handleAllFilterChanged(ActionEvent evt) {
    reload();
  }

  final void handleClosedFilterChanged(ActionEvent evt) {
    reload();
  }

  /**
   * A null row or a missing table leaves the selection as it is.
   */
  public void selectTableRow(TableRow row) {

    ObjectTable table = tablePanel.getTable();
    if (table != null) {

      RowSorter<? extends TableModel> sorter = table.getRowSorter();

      List<TableRow> list = table.getObjectTableModel().getList();

      if (row != null) {
        // если сортировка не установлена
        if (sorter == null) {

          int index = list.indexOf(row);
          tablePanel.setSelectedRow(index);

        } else {
          
          // The list is in model order, so with a sorter the index is converted to its view
          // position before selecting; without one the model index is used directly.
          int indexInModel = list.indexOf(row);
          int viewIndex = sorter.convertRowIndexToView(indexInModel);

          tablePanel.setSelectedRow(viewIndex);
        }
      }
    }
  }

  private JButton addTalonButton;
  private JButton changeNumberButton;
  private JRadioButton closedCasesRadio;
  private JLabel closedCaptionLabel;
  private JLabel closedLabel;
  private JButton deleteButton;
  private JButton deleteTalonButton;
  private JButton editButton;
  private JButton editTalonButton;
  private JButton filterSettingsButton;
  private JPanel filterPanel;
  private JToggleButton filterToggle;
  private JRadioButton allRadio;
  private JButton newButton;
  private JButton nextMonthButton;
  private JLabel messageLabel;
  /**
   * Package-private, unlike the other widgets.
   */
  PanelWithTable tablePanel;
  private JButton prevMonthButton;
  private ButtonGroup periodGroup;
  private JSeparator separator;
  private JLabel stacCaptionLabel;
  private JLabel stacLabel;
  private JComboBox monthBox;
  private JComboBox yearBox;
  private JLabel titleLabel;
  private JLabel totalLabel;
  private JLabel totalCaptionLabel;
  // End of variables declaration
}
