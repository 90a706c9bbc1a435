/*
 * Reads a zipped dump written by SickListSaver and stores its blanks in the database as a progress
 * process. loadBlanks must succeed first: it restores the blank list and sets the progress
 * maximum. startProcess then saves each blank whose sick-list number is not already stored and
 * ends with a summary message.
 */
package unnamed;

import zenvator.entity.Blank;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import ru.medsoftpro.util.ObjectSaver;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.progressBar.ProgressProcess;

public class SickListImporter extends ProgressProcess {

    private final ObjectSaver saver;
    private final JFrame frame;
    private List blanks;

    public SickListImporter(JFrame frame, File f) {
        super(4);
        this.frame = frame;
        saver = new ObjectSaver(f);
        saver.setUseZip(true);
    }

    public boolean loadBlanks() {
        try {
            // Reads three objects, the layout SickListSaver writes: a "Blank" tag, the list and
            // "final". Only the tag is checked before the list is used.
            Object[] obj = saver.restoreObjects(3);
            if (obj[0].equals("Blank")) {
                blanks = (ArrayList) obj[1];
                this.setMax(blanks.size());
                return true;
            } else {
                // Every failure path shows a message on the frame and returns false; no checked
                // exception leaves this method.
                SUtil.Msgbox(frame, "неверный формат файла", "Ошибка", 1, new String[]{"OK"});
                return false;
            }
        } catch (FileNotFoundException e) {
            SUtil.Msgbox(frame, "не найден файл", "Ошибка", 1, new String[]{"OK"});
        } catch (IOException e) {
            SUtil.Msgbox(frame, "неверный формат файла", "Ошибка", 1, new String[]{"OK"});
        } catch (ClassNotFoundException e) {
            SUtil.Msgbox(frame, "неверный формат файла", "Ошибка", 1, new String[]{"OK"});
        }
        return false;
    }

    public void startProcess() {
        int totalCount = 0;
        int saveCount = 0;
        for (Blank b : (List<Blank>) blanks) {
            BlankDao dao = new BlankDao();

            // Blanks whose number already matches a stored blank are counted but skipped. For
            // example, with 10 blanks of which 3 are already stored, the summary shows 10 total
            // and 7 imported.
            if (!hasRecord(b.getNumberSickList())) {
                saveCount++;
                dao.saveBlank(b);
            }
            totalCount++;
            this.nextStep();
            
        }
        // The message text carries HTML tags that mark the two counts in bold.
        String message = "Всего записей в выгрузке - <strong>" + Integer.toString(totalCount) + "</strong>. <p></p>";
        message+= "Импортировано в базу данных - <strong>" + Integer.toString(saveCount) + "</strong>.";
        SUtil.Msgbox(this.frame, message);
    }

    /**
     * Looks the blank up by sick-list number; any non-null result counts as existing.
     */
    private boolean hasRecord(String code) {
        BlankDao dao = new BlankDao();
        if (dao.findBlankByNumber(code) == null) {
            return false;
        } else {
            return true;
        }
    }
}
