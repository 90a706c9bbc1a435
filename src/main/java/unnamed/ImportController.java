/*
 * Runs the import flow: the user picks a .dbr file and a SickListImporter reads its blanks. Only
 * when that read succeeds is the importer started under a progress bar, whose outcome
 * ImportProgressListener reports.
 */
package unnamed;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import ru.medsoftpro.util.progressBar.ProgressController;

public class ImportController {
    JFrame frame;
    private File file;
    public ImportController(JFrame owner){
        this.frame = owner;
    }

    public void runImport(){

        file = this.chooseOpenFile();
        if(file!=null){
            SickListImporter importer = new SickListImporter(frame, file);
            // loadBlanks shows its own error message on failure, so a false result simply ends the
            // flow.
            if(importer.loadBlanks()){
                ProgressController pc = new ProgressController(frame, new ImportProgressListener(this));
                pc.start(importer);
            }
        }


    }

    /**
     * Returns null when the dialog is cancelled or closed.
     */
    private File chooseOpenFile() {
        JFileChooser jfc = new JFileChooser();
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        DbrOpenFilter ff = new DbrOpenFilter(this, "dbr", "*.dbr - дамп базы данных");
        jfc.setFileFilter(ff);
        if(jfc.showOpenDialog(frame)==JFileChooser.APPROVE_OPTION){
            return jfc.getSelectedFile();
        }
        return null;
    }
}
