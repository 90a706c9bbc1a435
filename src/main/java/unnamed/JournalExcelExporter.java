/*
 * Drives the journal export to Excel. startExport opens the filter dialog with an
 * ExportStartListener. That listener reads the dialog, calls chooseExportFile and stores the
 * chosen file and writer back into this object's fields. openExportedFile later starts Excel on
 * that same file, so file must be set before it is called.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

public class JournalExcelExporter {

    JFrame owner;
    ExportFilterDialog dialog;
    File file;
    ExcelExporter writer;

    public JournalExcelExporter(JFrame owner) {
        this.owner = owner;
    }

    /**
     * Returns an approved .xls file, or null on cancel, declined overwrite or a file in use. The
     * extension check is case-sensitive: 'report' becomes 'report.xls', and 'data.XLS' becomes
     * 'data.XLS.xls'.
     */
    final File chooseExportFile() {
        JournalXlsFilter filter;
        filter = new JournalXlsFilter(this, "xls", "*.xls - файлы Excel");
        JFileChooser chooser = new JFileChooser();
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(filter);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setSelectedFile(new File(System.getProperty("user.home"), "register.xls"));
        int answer = chooser.showSaveDialog(owner);
        if (answer == JFileChooser.APPROVE_OPTION) {
            File f = chooser.getSelectedFile();
            if (!(f.getName().endsWith(".xls"))) {
                String path = f.getPath() + ".xls";
                f = new File(path);
            }

            if (!TextUtils.isFileInUse(f)) {
                if (!f.exists()) {
                    return f;
                }
                String message = "Файл уже существует. Перезаписать?";

                // The overwrite goes ahead only when the dialog returns 1; any other answer falls
                // through to null.
                if (SUtil.Msgbox(owner, message, "Внимание", 4, new String[]{"ОК", "Отмена"}) == 1) {
                    return f;
                }
            } else {
                String message = "Сохранить файл под именем, совпадающим с именем открытого документа невозможно. Укажите другое имя или закройте другой документ.";
                SUtil.Msgbox(owner, message);
            }
        }

        return null;
    }

    public void startExport() {
        dialog = new ExportFilterDialog(owner, new ExportStartListener(this), "Экспорт журнала в excel-файл");
        dialog.setVisible(true);

    }

    /**
     * Starts Excel through the Windows command shell with the quoted absolute path. A missing file
     * shows a message; a failed launch is logged and also shows a message.
     */
    final void openExportedFile() {
        if (!file.exists()) {
            SUtil.Msgbox(owner, "Ошибка при запуске файла");
            return;
        }
        String excel = "excel \"" + file.getAbsolutePath() + '\"';
        try {
            Runtime.getRuntime().exec("cmd /c start " + excel);
        } catch (IOException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelExporter").log(Level.SEVERE, null, ex);
            SUtil.Msgbox(owner, "Ошибка при запуске программы Microsoft Excel");
        }
    }
}
