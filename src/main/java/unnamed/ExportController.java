/*
 * Runs the export flow: showDialog opens a modal PeriodDialog whose confirm callback is an
 * ExportDialogListener, and chooseSaveFile asks where to write the dump. The package-private
 * fields dialog, file and exporter are filled in during that flow and read by the listeners.
 */
package unnamed;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

public class ExportController {
    JFrame frame;
    PeriodDialog dialog;
    File file;
    SickListExporter exporter;

    public ExportController(JFrame owner){
        this.frame = owner;
    }

    public void showDialog(){
        this.dialog = new PeriodDialog(frame, new ExportDialogListener(this), "Экспорт данных в файл");
        dialog.setVisible(true);
    }

    /**
     * Proposes sicklist_dump.dbr in the user's home folder and appends ".dbr" when the chosen name
     * lacks it, so "report" becomes "report.dbr". A file that does not exist is returned at once.
     * An existing one is returned only when SUtil.Msgbox returns 1; any other answer, or a
     * cancelled dialog, gives null.
     */
    final File chooseSaveFile(){
        DbrSaveFilter ff = new DbrSaveFilter(this, "dbr", "*.dbr - дамп базы данных");

        JFileChooser jfc = new JFileChooser();

        jfc.setAcceptAllFileFilterUsed(false);
        jfc.addChoosableFileFilter(ff);
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        File f = new File(System.getProperty("user.home"), "sicklist_dump.dbr");
        jfc.setSelectedFile(f);
        if(jfc.showSaveDialog(this.frame)== JFileChooser.APPROVE_OPTION){
            f = jfc.getSelectedFile();
            if(!f.getName().endsWith(".dbr")){
                 f = new File( f.getPath()+".dbr");
            }
            if(!f.exists()) return f;
            int answer = SUtil.Msgbox(frame, "Файл уже существует. Перезаписать?", "Внимание",
                    4, new String[]{"ОК", "Отмена"});
            if(answer==1) return f;
        }
        return null;
    }

}
