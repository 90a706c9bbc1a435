/*
 * Builds the settings dialog from the doctor, workplace, print-font, row-colour and print-shift
 * panels. It fills the matrix and font panels from the user properties of ProgramOptions and
 * writes them back when OK is pressed. The constructor wires the panels and registers a
 * SettingsOkListener that calls onOk. Each load and save creates its own ProgramOptions, reads its
 * properties and, when saving, calls updateUserProperties itself.
 */
package unnamed;

import java.util.Properties;

import javax.swing.JFrame;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.UniversalDialog;

/**
 *  Контроллер диалога настроек программы
 */
public class SettingsDialogController {
    
    private SettingsPanel contentPanel;
    private UniversalDialog dialog;    
    private DoctorManagementController doctorController;
    private WorkplaceController workplaceController;
    
    private InterformListener listener;
    
    private MarginSettingsPanel matrixSettings;
    
    private PrinterFontPanel fontSettings;
    
    private RowColorPanel rowColorPanel;
    
    /**
     * Step passed to MarginSettingsPanel together with the loaded DX and DY margins.
     */
    private static final Double DEFAULT_STEP = 0.1;
    private JFrame owner;
    
    public SettingsDialogController(JFrame owner, InterformListener listener) {
        this.listener = listener;
        this.owner = owner;
        
        SettingsOkListener okListener = new SettingsOkListener(this);
        dialog = new UniversalDialog(owner, true, 725, 492);
        dialog.setTitle("Панель настроек");
        contentPanel = new SettingsPanel();
        doctorController = new DoctorManagementController(owner);
        workplaceController = new WorkplaceController(owner);
        contentPanel.getDoctorsPanel().add(doctorController.getPanel());
        contentPanel.getWorkPlacePanel().add(workplaceController.getPanel());
        fontSettings = new PrinterFontPanel();
        rowColorPanel = new RowColorPanel();
        contentPanel.getPrintSettingsPanel().add(fontSettings);
        contentPanel.getColorsPanel().add(rowColorPanel);
        // Must run before the print-shift panel is filled below, because matrixSettings is created
        // only inside loadMatrixSettings; swapping the order would hand null to add.
        loadMatrixSettings();
        // Runs after fontSettings is created above, since it writes into that panel.
        loadFontSettings();
        contentPanel.getPrintShiftPanel().add(matrixSettings);
        doctorController.show();
        workplaceController.showPanel();
        rowColorPanel.loadColors();
        dialog.add(contentPanel);
        contentPanel.loadSettings();
        contentPanel.getOkButton().addActionListener(okListener);
    }

    /**
     * Настроить параметры смещения печатной матрицы и масштабные коэффициенты
     */
    private void loadMatrixSettings() {
        ProgramOptions po = new ProgramOptions();
        Properties props = po.getUserProperties();
        
        // An options file without DX or DY gets the defaults of ProgramOptions.resetDefaultOptions.
        Double dx = Double.parseDouble(props.getProperty("DX", "8.404255319148936"));
        Double dy = Double.parseDouble(props.getProperty("DY", "9.335106382978719"));
        matrixSettings = new MarginSettingsPanel(dx, dy, DEFAULT_STEP);
        // Only DX and DY get defaults here; SCALE and EXTEND_VERT are passed as raw strings, which
        // are null when the key is absent.
        matrixSettings.setScale(props.getProperty("SCALE"));
        matrixSettings.setVerticalScale(props.getProperty("EXTEND_VERT"));
    }

    /**
     * Загрузить настройки шрифта и принтера по умолчанию
     */
    private void loadFontSettings() {
        ProgramOptions po = new ProgramOptions();
        Properties props = po.getUserProperties();
        // A missing FONT_NAME leaves an empty name and a missing FONT_SIZE leaves 0; a FONT_SIZE
        // that is not an integer makes Integer.parseInt throw NumberFormatException.
        String fontName = "";
        if (props.getProperty("FONT_NAME") != null) {
            fontName = props.getProperty("FONT_NAME");
        }
        
        Integer fontSize = 0;
        if (props.getProperty("FONT_SIZE") != null) {
            fontSize = Integer.parseInt(props.getProperty("FONT_SIZE"));
        }
        
        // DEFAULT_PRINTER has no default, so selectPrinter receives null when the key is absent.
        fontSettings.selectPrinter(props.getProperty("DEFAULT_PRINTER"));
        fontSettings.setFontName(fontName);
        fontSettings.setFontSize(fontSize);
    }

    public void show() {
        dialog.setVisible(true);
    }

    /**
     * Сохранить настройки печати матричного кода
     */
    private void saveMatrixSettings() {
        ProgramOptions po = new ProgramOptions();
        Properties props = po.getUserProperties();
        // Margins are stored as Double.toString text, the form loadMatrixSettings parses back with
        // Double.parseDouble.
        props.setProperty("DX", Double.toString(matrixSettings.getLeftMarginMm()));
        props.setProperty("DY", Double.toString(matrixSettings.getTopMarginMm()));
        props.setProperty("SCALE", matrixSettings.getScale());
        props.setProperty("EXTEND_VERT", matrixSettings.getVerticalScale());
        po.updateUserProperties();
        // Called after updateUserProperties, so the row styles are rebuilt only once the new
        // values are written.
        RowColors.initRowStyles();
    }

    private void saveFontSettings() {
        ProgramOptions po = new ProgramOptions();
        Properties props = po.getUserProperties();
        props.setProperty("FONT_NAME", fontSettings.getFontName());
        props.setProperty("FONT_SIZE", Integer.toString(fontSettings.getFontSize()));
        props.setProperty("DEFAULT_PRINTER", fontSettings.getPrinterName());
        po.updateUserProperties();        
    }
    
    /**
     * When isServerChanged is true, nothing is saved unless Msgbox returns 1; that answer saves
     * and exits, and any other answer leaves the dialog open with the edits unsaved. Otherwise the
     * settings are saved, the listener gets action(null) and the dialog is disposed.
     */
    final void onOk() {
        if (contentPanel.isServerChanged()) {
            String msg;
            if (contentPanel.isServerSelected()) {
                msg = "После внесенных изменений программу необходимо перезапустить";
            } else {
                msg = "После внесенных изменений программу необходимо перезапустить";
            }
            int n = SUtil.Msgbox(owner, msg, "Внимание", new String[] {
                "Выйти из программы", "Отмена"
            });

            // Saving must come before System.exit, which ends the JVM and would drop the edits.
            if (n == 1) {
                saveAllSettings();
                System.exit(0);
            }
            
        } else {
            saveAllSettings();
            // The listener is notified only after all saving has finished and before the dialog is
            // disposed.
            listener.action(null);
            dialog.dispose();
        }                
    }
    
    /**
     * Saves in a fixed order: row colours, the panel's own settings, then the matrix and font
     * properties, each of which writes the user properties separately.
     */
    private void saveAllSettings() {
        rowColorPanel.saveColors();
        contentPanel.saveSettings();
        saveMatrixSettings();
        saveFontSettings();
    }
    
}
