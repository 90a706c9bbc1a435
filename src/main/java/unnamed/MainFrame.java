/*
 * Builds the main window at a fixed size. It holds a toolbar with back and save buttons, a
 * right-aligned bold title and a content panel that callers fill through getContentPanel, plus
 * File, Service, Help and update menus. Most on* handlers just call one MainController method, so
 * setController must run before the user can trigger them. onExportExcel and onUpdateProgram do
 * their work here instead. Closing is left to a WindowCloseListener, and callers show or hide the
 * admin service items and the update menu.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import report.main.StartReport;

import ru.medsoftpro.updateProgs.FrameVersion;
import ru.medsoftpro.updateProgs.ServerManager;
import ru.medsoftpro.util.SUtil;

@SuppressWarnings({"FieldCanBeLocal", "serial"})
public class MainFrame extends JFrame implements FrameVersion {
    // Target of the delegating on* handlers; it stays null until setController runs, and those
    // handlers use it without a check.
    MainController controller;
    private JPanel contentPanel;
    private JButton backButton;
    private JButton saveButton;
    private JToolBar toolBar;
    private JLabel titleLabel;
    private JSeparator headerSeparator;
    private JMenuBar menuBar;
    private JMenu fileMenu;
    private JMenuItem journalItem;
    private JMenuItem reportFormsItem;
    private JPopupMenu.Separator reportSeparator;
    private JMenuItem exportExcelItem;
    private JPopupMenu.Separator exportSeparator;
    private JMenuItem exportItem;
    private JMenuItem importItem;
    private JPopupMenu.Separator exitSeparator;
    private JMenuItem exitItem;
    private JMenu serviceMenu;
    private JMenuItem settingsItem;
    private JMenu helpMenu;
    private JMenuItem aboutItem;
    private JMenuItem updateItem;
    private JMenuItem networkSettingsItem;
    private JMenuItem authItem;
    private JMenuItem clientAccessItem;
    private JPopupMenu.Separator serviceSeparator;
    private JMenuItem convertDbItem;
    private JMenuItem versionItem;
    private JMenu updateMenu;
    private JPopupMenu.Separator helpSeparator;

    // Components are built first, so the frame has its packed size when it is centered and given
    // its close listener.
    public MainFrame() {
        initComponents();
        SUtil.setCenter(this);
        addWindowListener(new WindowCloseListener(this));
        // If the icon resource is missing or unreadable, the error is printed and the frame keeps
        // a null icon instead of failing construction.
        BufferedImage iconImage = null;
        try {
            iconImage = ImageIO.read(getClass().getResource("/image/printer.png"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.setIconImage(iconImage);
    }

    public JLabel getTitleLabel() {
        return titleLabel;
    }

    // Shows or hides the update menu and replaces the text of its only item, overriding the
    // default version text set in initComponents.
    public void setVisibleVersion(Boolean visible, String str){
        updateMenu.setVisible(visible);
        versionItem.setText(str);
    }

    // Toggles network settings, authorization, client access, database conversion and their
    // separator together; the plain settings item stays visible.
    public void setAdminItemsVisible(Boolean visible) {
        networkSettingsItem.setVisible(visible);
        authItem.setVisible(visible);
        clientAccessItem.setVisible(visible);
        serviceSeparator.setVisible(visible);
        convertDbItem.setVisible(visible);
    }

    public JButton getBackButton() {
        return backButton;
    }

    public JButton getSaveButton() {
        return saveButton;
    }

    // Replaces any earlier controller; every delegating handler afterwards uses the new one.
    public void setController(MainController controller) {
        this.controller = controller;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    // Creates all components, then places them by absolute coordinates in a non-resizable window;
    // pack() at the end sizes the frame to its preferred 885x720.
    private void initComponents() {
        contentPanel = new JPanel();
        toolBar = new JToolBar();
        backButton = new JButton();
        saveButton = new JButton();
        headerSeparator = new JSeparator();
        titleLabel = new JLabel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        journalItem = new JMenuItem();
        reportFormsItem = new JMenuItem();
        reportSeparator = new JPopupMenu.Separator();
        exportExcelItem = new JMenuItem();
        exportSeparator = new JPopupMenu.Separator();
        exportItem = new JMenuItem();
        importItem = new JMenuItem();
        exitSeparator = new JPopupMenu.Separator();
        exitItem = new JMenuItem();
        serviceMenu = new JMenu();
        settingsItem = new JMenuItem();
        networkSettingsItem = new JMenuItem();
        serviceSeparator = new JPopupMenu.Separator();
        authItem = new JMenuItem();
        clientAccessItem = new JMenuItem();
        convertDbItem = new JMenuItem();
        helpMenu = new JMenu();
        aboutItem = new JMenuItem();
        helpSeparator = new JPopupMenu.Separator();
        updateItem = new JMenuItem();
        updateMenu = new JMenu();
        versionItem = new JMenuItem();

        // Closing the window does nothing by itself, so the WindowCloseListener added in the
        // constructor decides what happens.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Minimum and preferred sizes match and resizing is off, so the absolute coordinates below
        // always fit the window.
        setMinimumSize(new Dimension(885, 720));
        setPreferredSize(new Dimension(885, 720));
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        contentPanel.setMinimumSize(new Dimension(880, 580));
        contentPanel.setPreferredSize(new Dimension(880, 600));
        // The content panel starts at y=32, just below the 30-pixel toolbar row and the separator
        // at y=30, and takes 877x635.
        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 32, 877, 635));

        toolBar.setFloatable(false);
        toolBar.setRollover(true);

        // getResource returns null for a missing image and the ImageIcon constructor then throws,
        // so these images must be on the classpath.
        backButton.setIcon(new ImageIcon(getClass().getResource("/image/btn_back.png")));
        backButton.setFocusable(false);
        backButton.setHorizontalTextPosition(SwingConstants.CENTER);
        backButton.setPreferredSize(new Dimension(31, 28));
        backButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        backButton.addActionListener(new BackButtonListener(this));
        toolBar.add(backButton);

        saveButton.setIcon(new ImageIcon(getClass().getResource("/image/save.png")));
        saveButton.setFocusable(false);
        saveButton.setHorizontalTextPosition(SwingConstants.CENTER);
        saveButton.setPreferredSize(new Dimension(31, 28));
        saveButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        saveButton.addActionListener(new SaveButtonListener(this));
        toolBar.add(saveButton);

        // Width and height of -1 let AbsoluteLayout use the toolbar's preferred size.
        getContentPane().add(toolBar, new AbsoluteConstraints(0, 0, -1, -1));
        getContentPane().add(headerSeparator, new AbsoluteConstraints(0, 30, 870, 10));

        // Style 1 is Font.BOLD.
        titleLabel.setFont(new Font("Tahoma", 1, 14));
        titleLabel.setForeground(new Color(0, 0, 102));
        // The title is right-aligned within its 510px area starting at x=340.
        titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        getContentPane().add(titleLabel, new AbsoluteConstraints(340, 0, 510, 30));

        fileMenu.setText("Файл");

        journalItem.setText("Журнал листков");
        journalItem.addActionListener(new JournalItemListener(this));
        fileMenu.add(journalItem);

        reportFormsItem.setText("Отчетные формы");
        reportFormsItem.addActionListener(new ReportFormsItemListener(this));
        fileMenu.add(reportFormsItem);
        fileMenu.add(reportSeparator);

        exportExcelItem.setText("Экпорт в Excel");
        exportExcelItem.addActionListener(new ExportExcelItemListener(this));
        fileMenu.add(exportExcelItem);
        fileMenu.add(exportSeparator);

        exportItem.setText("Экспорт...");
        exportItem.addActionListener(new ExportActionListener(this));
        fileMenu.add(exportItem);

        importItem.setText("Импорт...");
        importItem.addActionListener(new ImportItemListener(this));
        fileMenu.add(importItem);
        fileMenu.add(exitSeparator);

        exitItem.setText("Выход");
        exitItem.addActionListener(new ExitItemListener(this));
        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        serviceMenu.setText("Сервис");

        settingsItem.setText("Настройки...");
        settingsItem.addActionListener(new SettingsItemListener(this));
        serviceMenu.add(settingsItem);

        networkSettingsItem.setText("Сетевые настройки...");
        networkSettingsItem.addActionListener(new NetworkSettingsItemListener(this));
        serviceMenu.add(networkSettingsItem);
        serviceMenu.add(serviceSeparator);

        authItem.setText("Авторизация...");
        authItem.addActionListener(new AuthorizationItemListener(this));
        serviceMenu.add(authItem);

        clientAccessItem.setText("Настройка клиентского доступа...");
        clientAccessItem.addActionListener(new ClientAccessItemListener(this));
        serviceMenu.add(clientAccessItem);

        convertDbItem.setText("Пребразовать базу данных...");
        convertDbItem.addActionListener(new ConvertDatabaseItemListener(this));
        serviceMenu.add(convertDbItem);

        menuBar.add(serviceMenu);

        helpMenu.setText("Справка");

        aboutItem.setText("О программе...");
        aboutItem.addActionListener(new AboutItemListener(this));
        helpMenu.add(aboutItem);
        helpMenu.add(helpSeparator);

        updateItem.setText("Обновить программу");
        updateItem.addActionListener(new UpdateItemListener(this));
        helpMenu.add(updateItem);

        menuBar.add(helpMenu);

        updateMenu.setText("Обновление!");

        // Initial text only; setVisibleVersion replaces it at run time.
        versionItem.setText("Версия 1.4.41");
        versionItem.addActionListener(new VersionItemListener(this));
        updateMenu.add(versionItem);

        menuBar.add(updateMenu);

        setJMenuBar(menuBar);

        pack();
    }

    // The on* handlers ignore their event argument; each calls one controller method.
    final void onSettings(ActionEvent e) {
        controller.openSettings();
    }

    final void onImport(ActionEvent e) {
        controller.runImport();
    }

    final void onExit(ActionEvent e) {
        controller.exit();
    }

    // The journal menu item is served by the controller's backToTable.
    final void onJournal(ActionEvent e) {
        controller.backToTable();
    }

    final void onBack(ActionEvent e){
        controller.goBack();
    }

    final void onSave(ActionEvent e) {
        controller.saveForm();
    }

    final void onReportForms(ActionEvent e){
        controller.openTotalForm();
    }

    final void onAbout(ActionEvent e){
        controller.openAbout();
    }

    final void onExport(ActionEvent e){
        controller.openExport();
    }

    // Asks the controller to check the server for an update, whereas onUpdateProgram forces an
    // update directly.
    final void onNewVersion(ActionEvent e) {
        controller.checkServerUpdate();
    }

    final void onNetworkSettings(ActionEvent e) {
        controller.openNetworkSettings();
    }

    final void onAuthorization(ActionEvent e) {
        controller.openAuthorization();
    }

    final void onClientAccessSettings(ActionEvent e) {
        controller.openClientAccess();
    }

    final void onConvertDatabase(ActionEvent e) {
        controller.openConvertDatabase();
    }

    // Each call builds a fresh JournalExcelExporter, so no dialog, file or writer state carries
    // over between exports.
    final void onExportExcel(ActionEvent e) {
        new JournalExcelExporter(this).startExport();
    }
    
    // Forces a server update with a ServerManager filled from freshly read options. The address
    // joins HOSPITAL_ADRESS and HOSPITAL_NAME, the code comes from CODE and the version from
    // UPDATE_KEY.
    final void onUpdateProgram(ActionEvent e) {
        ProgramOptions programOptions = new ProgramOptions();

        ServerManager serverManager = new ServerManager(null, programOptions);
        serverManager.setFrameParent(this);
        // Missing properties come back as null and are joined as text; if both are absent the
        // address is 'null, null'.
        serverManager.setAdress(getUserProperty("HOSPITAL_ADRESS") + ", " + getUserProperty("HOSPITAL_NAME"));
        serverManager.setCode(getUserProperty("CODE"));
        serverManager.setProgrammName(StartReport.getProgrammName());
        serverManager.setVersion(getProgrammProperty("UPDATE_KEY"));
        serverManager.startServerForceUpdate();
    }

    // Reads a new ProgramOptions on every call and returns the value's toString, or null when the
    // key is absent; getProgrammProperty does the same for the program properties.
    private String getUserProperty(String key){
        Object obj = new ProgramOptions().getUserProperties().get(key);
        return obj == null ? null : obj.toString();
    }

    private String getProgrammProperty(String key){
        Object obj = new ProgramOptions().getProgrammProperties().get(key);
        return obj == null ? null : obj.toString();
    }

    public JFrame getJFrame() {
        return this;
    }
}
