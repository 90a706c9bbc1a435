/*
 * Handles the file side of an Excel export: choosing a save target in a Swing dialog and starting
 * Excel on the written file. chooseSaveFile suggests a default name in the user's home folder,
 * forces the .xls extension, and rejects a target that isFileLocked reports as locked before it
 * asks about overwriting. Messages reach the user through SUtil.Msgbox on the parent frame.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

public class ExcelFileHandler {

    private JFrame parentFrame;

    public ExcelFileHandler(JFrame parentFrame) {
        this.parentFrame = parentFrame;
    }

    public File chooseSaveFile() {
        String fileName = "16vn_form.xls";
        ExtensionFileFilter filter = new ExtensionFileFilter(this, "xls", "*.xls - файлы Excel");
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(filter);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setSelectedFile(new File(System.getProperty("user.home"), fileName));
        if (fc.showSaveDialog(parentFrame) == JFileChooser.APPROVE_OPTION) {
            File saved = fc.getSelectedFile();
            // Appends the extension when it is missing, so "report" becomes "report.xls"; the
            // check is case sensitive, so "report.XLS" becomes "report.XLS.xls".
            if (!saved.getName().endsWith(".xls")) {
                String fName = saved.getPath() + ".xls";
                saved = new File(fName);
            }
            if (isFileLocked(saved)) {
                SUtil.Msgbox(parentFrame, "Сохранить файл под именем, совпадающим с именем открытого документа невозможно. Укажите другое имя или закройте другой документ.");
                return null;
            }
            if (!saved.exists()) {
                return saved;
            }
            // Only a return of 1 from the confirmation box keeps the existing file as the target;
            // any other result falls through to null.
            if (SUtil.Msgbox(parentFrame, "Файл уже существует. Перезаписать?", "Внимание", 4, new String[]{"ОК", "Отмена"}) == 1) {
                return saved;
            }
        }
        // Null means the dialog was cancelled, the file was locked, or overwriting was not
        // confirmed; callers must check for it.
        return null;
    }

    public void openInExcel(File file) {
        if (!file.exists()) {
            SUtil.Msgbox(parentFrame, "Ошибка при запуске файла");
            return;
        }
        String command = "excel \"" + file.getAbsolutePath() + "\"";
        try {
            // Runs Excel through the Windows cmd start command; a launch failure is logged and
            // shown to the user rather than thrown.
            Runtime.getRuntime().exec("cmd /c start " + command);
        } catch (IOException ex) {
            Logger.getLogger(ExcelFileHandler.class.getName()).log(Level.SEVERE, null, ex);
            SUtil.Msgbox(parentFrame, "Ошибка при запуске программы Microsoft Excel");
        }
    }

    /**
     * A file counts as locked when it exists but cannot be opened for writing; a missing file is
     * never locked.
     */
    public boolean isFileLocked(File f) {
        if (!f.exists()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // append mode so the check does not truncate the existing file
            out = new FileOutputStream(f, true);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(ExcelFileHandler.class.getName()).log(Level.SEVERE, null, ex);
            return true;
        }
        if (null != out) {
            try {
                out.close();
            } catch (IOException ex) {
                Logger.getLogger(ExcelFileHandler.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }

}
