/*
 * Owns the main window and its six content panels, shows exactly one of them at a time and routes
 * menu and button actions to the right panel or dialog. showPanel hides the panel named by
 * currentPanel before showing the requested one, and every navigation method reads or changes that
 * field. saveHistory pushes row-selection snapshots onto a stack that goBack pops to return to an
 * earlier panel, and the back button follows whether that stack has entries. Leaving the
 * disability form is always gated by its canLeave check, and the conversion and client-access
 * dialogs need an admin login.
 */
package unnamed;

import zenvator.options.admin.PassKeeper;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;

import report.main.StartReport;

import ru.medsoftpro.updateProgs.ServerManager;
import ru.medsoftpro.util.SUtil;

public class MainController {    
    
    MainFrame window = new MainFrame();
    DisabilityPanel disabilityPanel;
    SickListJournalPanel tablePanel;
    private DisabilityFormPanel preprintPanel; 
    private ReportSelectionPanel totalFormPanel;
    private CaseJournalPanel caseDiseasePanel;
    private BadSickListJournalPanel badSicklistPanel;
    private SplashFrame splashWindow;
    /**
     * Holds NOTHING after construction; showPanel then keeps it equal to the panel on screen, and
     * saveForm, saveHistory, goBack, exit and the navigation methods branch on it.
     */
    private PanelType currentPanel;
    
    /**
     * Snapshots pushed by saveHistory and popped by goBack; pushing enables the back button and
     * goBack disables it once the stack is empty.
     */
    private RowSelectionStack history = new RowSelectionStack();
    
    ServerManager serverManager;
    
    /**
     * Each panel is built against the shared window with listeners that call back into this
     * controller; any exception here is logged, shown to the user and ends the process with status
     * 0.
     */
    public MainController(SplashFrame splash) {
        try {
            splashWindow = splash;
            disabilityPanel = new DisabilityPanel(window, new DisabilityListener(this), window.getSaveButton()); 
            tablePanel = new SickListJournalPanel(window, new SickListJournalListener(this)); 
            totalFormPanel = new ReportSelectionPanel(window, new TotalFormListener(this));
            caseDiseasePanel = new CaseJournalPanel(window); 
            badSicklistPanel = new BadSickListJournalPanel(window);
            preprintPanel = new DisabilityFormPanel(window);             
            // Must run after all six panel fields are assigned, since it dereferences every one.
            initPanels();
            // NOTHING has no case in getPanel, so the first showPanel has nothing to hide.
            currentPanel = PanelType.NOTHING;
        } catch(Exception ex){
            Logger.getLogger(MainController.class.getName()).log(Level.SEVERE, "MainController init()", ex);
            SUtil.Msgbox("Произошла критическая ошибка при запуске приложения. "
                + "Приложение будет закрыто.");
            System.exit(0);
        }
    }
    
    /**
     * Every panel is added and immediately hidden, so only showPanel decides what is on screen.
     */
    private void initPanels() {
        window.getContentPanel().add(disabilityPanel);
        disabilityPanel.setVisible(false);
        window.getContentPanel().add(tablePanel.getPanel());
        tablePanel.getPanel().setVisible(false);
        window.getContentPanel().add(preprintPanel.getPanel());
        preprintPanel.getPanel().setVisible(false);        
        window.getContentPanel().add(totalFormPanel.getPanel());
        totalFormPanel.getPanel().setVisible(false);  
        window.getContentPanel().add(caseDiseasePanel);
        caseDiseasePanel.setVisible(false);
        window.getContentPanel().add(badSicklistPanel.getPanel());
        badSicklistPanel.getPanel().setVisible(false);        
    }
    
    public void start() {
        try {
            // The controller is attached before the window becomes visible, so the window can call
            // into it from its first event.
            window.setController(this);
            splashWindow.setVisible(false);
            window.setVisible(true);
            // Makes PANEL_TABLE current; hidePanel(NOTHING) is a no-op here.
            showPanel(PanelType.PANEL_TABLE);            
            window.getBackButton().setEnabled(false);            
            window.setVisibleVersion(false, "");
            
            ConnectionSettings connectionSettings = new ConnectionSettings();
            // With a server in use the admin menu items appear and the title shows the client
            // label; otherwise the items are hidden and the title cleared.
            if (connectionSettings.isServerUsed()) {
                window.setAdminItemsVisible(true);
                window.getTitleLabel().setText(
                        connectionSettings.getClientLabel()
                );
            }  else {
                window.setAdminItemsVisible(false);
                window.getTitleLabel().setText("");
            }
            
            // The report module's static settings are all set before its start call below, which
            // receives the window and a StartListener bound to this controller.
            StartReport.setRefAllSoftLicension("https://shop.example/software/vendor/product/");
            StartReport.setProgrammName("DisabilityBlank140");
            StartReport.setUserDirectory(System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140");
            StartReport.setRefRegistration("|aHR0cHM6Ly9tZWRzb2Z0cHJvLnJ1L2JsYW5rLWRpc2FiaWxpdHkvcmVnaXN0cmF0aW9uLmh0bWw=");
            StartReport.setKey("|U3lzdGVt");
            StartReport.setData("|cmVnZXhwX3N5czMy");
            StartReport.setKeyStorePath("/zenvator/res/report/");
     
            new StartReport().start(window, new StartListener(this));

            Logger.getLogger(MainController.class.getName()).log(Level.INFO, "start executed");
        } catch(Exception ex){
            Logger.getLogger(MainController.class.getName()).log(Level.SEVERE, "MainController.start()", ex);
            SUtil.Msgbox("Произошла критическая ошибка при запуске приложения. "
                + "Приложение будет закрыто.");
            System.exit(0);
        }
    }
    
    /**
     * A new ProgramOptions is created on every call; a missing key gives null, any other value its
     * toString text.
     */
    String readUserProperty(String key){       
        
        Object objProp = new ProgramOptions().getUserProperties().get(key);
        if(objProp == null)
            return null;
        else
            return objProp.toString();     
    }
    /**
     * Same lookup as readUserProperty, over the program properties.
     */
    String readProgrammProperty(String key){

        Object objProp = new ProgramOptions().getProgrammProperties().get(key);
        if (objProp == null) {
            return null;
        } else {
            return objProp.toString();
        }
    }
    
    /**
     * Hides the previous panel first, then shows the requested one; only the disability form shows
     * the save button. The journal and total form also disable the back button even if history
     * still has entries. A type with no case here, such as NOTHING, shows nothing but still
     * becomes current.
     */
    void showPanel(PanelType panelType) {
        hidePanel(currentPanel);
        switch (panelType) {
            case PANEL_DISABILITY:
                window.getSaveButton().setVisible(true);
                disabilityPanel.setVisible(true);
                break;
            case PANEL_TABLE:
                window.getSaveButton().setVisible(false);
                tablePanel.getPanel().setVisible(true);
                window.getBackButton().setEnabled(false);
                break;
            case PANEL_PREPRINT:
                window.getSaveButton().setVisible(false);
                preprintPanel.getPanel().setVisible(true);
                break;            
            case PANEL_TOTAL_FORM:
                window.getSaveButton().setVisible(false);
                totalFormPanel.getPanel().setVisible(true);
                window.getBackButton().setEnabled(false);
                break;
            case PANEL_TABLE_CASE_DISEASE:
                window.getSaveButton().setVisible(false);
                caseDiseasePanel.setVisible(true);
                break;
            case PANEL_TABLE_BAD_SICKLIST:
                window.getSaveButton().setVisible(false);
                badSicklistPanel.getPanel().setVisible(true);
                break;
        }
        currentPanel = panelType;
    }
    
    /**
     * Does nothing unless the disability form is the visible panel.
     */
    public void saveForm() {
        if (currentPanel == PanelType.PANEL_DISABILITY)
            disabilityPanel.setLocked(true);
    }
    
    private void hidePanel(PanelType panelType) {
        JPanel panel = getPanel(panelType);
        if (panel != null)
            panel.setVisible(false);
    }
    
    /**
     * Some panel objects are JPanels themselves while others wrap one behind getPanel; NOTHING
     * falls to default and yields null, which hidePanel skips.
     */
    private JPanel getPanel(PanelType panelType) {
        switch (panelType) {
            case PANEL_DISABILITY:
                return disabilityPanel;
            case PANEL_TABLE:
                return tablePanel.getPanel();
            case PANEL_PREPRINT:
                return preprintPanel.getPanel();
            case PANEL_TOTAL_FORM:
                return totalFormPanel.getPanel();
            case PANEL_TABLE_CASE_DISEASE:
                return caseDiseasePanel;
            case PANEL_TABLE_BAD_SICKLIST:
                return badSicklistPanel.getPanel();
                
            default:
                return null;
        }
    }    
    
    /**
     * Each panel object also serves as the TableSelectionSource used for history snapshots.
     */
    private TableSelectionSource getPanelState(PanelType panelType) {
        switch (panelType) {
            case PANEL_DISABILITY:
                return disabilityPanel;
            case PANEL_TABLE:
                return tablePanel;
            case PANEL_PREPRINT:
                return preprintPanel;                
            case PANEL_TOTAL_FORM:
                return totalFormPanel;
            case PANEL_TABLE_CASE_DISEASE:
                return caseDiseasePanel;
            case PANEL_TABLE_BAD_SICKLIST:
                return badSicklistPanel;
                
            default:
                return null;
        }
    }

    /**
     * The disability form is reset after the settings dialog's show call returns.
     */
    public void openSettings() {
        new SettingsDialogController(window, new SettingsSavedListener(this))
                .show();
        disabilityPanel.reset();
    }
    
    public void startNewDisability() {
        // Taken while currentPanel still names the old panel, so goBack returns to where the user
        // came from.
        saveHistory();
        showPanel(PanelType.PANEL_DISABILITY);
    }
    
    /**
     * From the disability form the journal opens only if canLeave agrees; from any other panel it
     * opens directly.
     */
    public void backToTable() {
        if (currentPanel == PanelType.PANEL_DISABILITY) {
            if (disabilityPanel.canLeave())
                showPanel(PanelType.PANEL_TABLE);
        } else {
            showPanel(PanelType.PANEL_TABLE);
        }
    }
    
    /**
     * The total form is reset only when the switch actually happens, and canLeave guards leaving
     * the disability form as in backToTable.
     */
    public void openTotalForm() {
        if (currentPanel == PanelType.PANEL_DISABILITY) {
            if (disabilityPanel.canLeave()) {
                totalFormPanel.reset();
                showPanel(PanelType.PANEL_TOTAL_FORM);
            }
        } else {
            totalFormPanel.reset();
            showPanel(PanelType.PANEL_TOTAL_FORM);
        }
    }    
    
    public void openPreprint() {
        // Saved before init so the snapshot describes the panel being left; the preprint panel is
        // then filled from the disability panel's component manager and form data.
        saveHistory();
        preprintPanel.init(
                disabilityPanel.getComponentsManager(),
                disabilityPanel.getFormData()
        );
        showPanel(PanelType.PANEL_PREPRINT);
    }
    
    /**
     * Only loads the period into the bad sick list journal and hands it a listener; the panel is
     * shown later, when that listener receives action 12.
     */
    public void loadBadSicklists(String date, Date month, Date y) {
        badSicklistPanel.setPeriod(date, month, y, new BadSicklistListener(this));
    }
    
    /**
     * History is saved first, then the period and all flag are passed to the case journal before
     * it is shown.
     */
    public void openCaseDisease(String date, Date month, Date y, boolean all) {
        saveHistory();
        caseDiseasePanel.setPeriod(date, month, y, all);
        showPanel(PanelType.PANEL_TABLE_CASE_DISEASE);
    }    
    
    /**
     * Example: from the journal, startNewDisability pushes a journal snapshot; goBack pops it,
     * restores the journal's row selection, shows the journal and, with the stack now empty,
     * disables the back button. From the disability form nothing happens if canLeave refuses.
     */
    public void goBack() {
        if (currentPanel == PanelType.PANEL_DISABILITY)
            if (!disabilityPanel.canLeave())
                return;
        if (history.hasEntries()) {
            RowSelectionRestorer stateRestorer = history.pop();
            stateRestorer.restoreSelection();
            showPanel(stateRestorer.getItem());
            if (!history.hasEntries())
                window.getBackButton().setEnabled(false);
        }
    }
    
    /**
     * Only an admin gets the dialog; anyone else sees a message owned by the window.
     */
    public void openConvertDatabase() {
        if (PassKeeper.getInstance().isAdmin()) {
            new ConvertDialog(window, true).setVisible(true);
        } else {
            SUtil.Msgbox(window, "Сначала войдите как администратор");
        }        
    }

    public void openClientAccess() {
        if (PassKeeper.getInstance().isAdmin()) {
            // Created before the client-access dialog opens; its label is read afterwards to
            // refresh the title.
            ConnectionSettings connectionSettings = new ConnectionSettings();
            new ClientAccessDialog(window, true).setVisible(true);
            window.getTitleLabel().setText(
                    connectionSettings.getClientLabel()
            );
        } else {
            SUtil.Msgbox(window, "Сначала войдите как администратор");
        }        
    }

    /**
     * After the settings dialog, the hibernate.connection.url value is tested repeatedly. While it
     * fails, a Msgbox result of 1 ends the process; any other result reopens the dialog and
     * reloads the properties before the next test. So the method returns only once a connection
     * succeeds.
     */
    public void openNetworkSettings() {
        ClientSettingsDialog clientSettingsDialog = new ClientSettingsDialog(window, true);
        clientSettingsDialog.setVisible(true);
        ConnectionSettings connectionSettings = new ConnectionSettings();
        String connectionString = connectionSettings
                .getConnectionProperties()
                .getProperty("hibernate.connection.url");
        while (!connectionSettings.testConnection(connectionString)) {
            int confirm = SUtil.Msgbox(
                    "Не удалось установить соединение с базой данных",
                    "Внимание",
                    1, 
                    new String[]{"Закончить работу", "Настроить соединение"}
            );
            if (confirm == 1) {
                System.exit(0);
            }
            clientSettingsDialog.setVisible(true);
            connectionSettings.reloadConnectionProperties();
            connectionString = connectionSettings
                    .getConnectionProperties()
                    .getProperty("hibernate.connection.url");
        }
        window.getTitleLabel().setText(
                connectionSettings.getClientLabel()
        );
    }

    /**
     * After the login dialog the title is refreshed and both journals are reloaded.
     */
    public void openAuthorization() {        
        new LoginDialog(window, true).setVisible(true);
        ConnectionSettings connectionSettings = new ConnectionSettings();
        window.getTitleLabel().setText(
                connectionSettings.getClientLabel()
        );
        tablePanel.reload();
        caseDiseasePanel.reload();
    }
    
    /**
     * Pushes the current panel's selection source with its type and enables the back button;
     * callers run it before showPanel so the snapshot names the panel being left.
     */
    final void saveHistory() {
        RowSelectionRestorer savedState = new RowSelectionRestorer(
                getPanelState(currentPanel), currentPanel);
        history.push(savedState);
        window.getBackButton().setEnabled(true);
    }

    public void openAbout() {
        new AboutDialog(window).refreshState();
    }

    public void checkServerUpdate() {
        serverManager.startServerUpdate();
    }

    /**
     * Ends with status 0 unless the disability form is visible and canLeave refuses.
     */
    public void exit() {
        if (currentPanel == PanelType.PANEL_DISABILITY) {
            if (disabilityPanel.canLeave())
                System.exit(0);
        } else    
            System.exit(0);
    }

    /**
     * Closing the window goes through the same canLeave check as exit.
     */
    public void onClose() {
        exit();
    }

    public void openExport() {
        ExportController exportController = new ExportController(window);
        exportController.showDialog();
    }

    public void runImport() {
        ImportController importController = new ImportController(window);
        importController.runImport();
        // The journal reloads after the import call returns so it is read again with the imported
        // data.
        tablePanel.reload();
    }
}
