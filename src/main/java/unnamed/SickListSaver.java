/*
 * Writes a list of blanks to a zipped dump as three objects: a "Blank" tag, the list and a closing
 * "final" string, the layout SickListImporter checks when reading. A save failure prints the stack
 * trace, shows an error box and makes saveBlanks return false instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import javax.swing.JFrame;

import ru.medsoftpro.util.ObjectSaver;
import ru.medsoftpro.util.SUtil;

public class SickListSaver {

    private final ObjectSaver saver;
    private final JFrame frame;

    public SickListSaver(JFrame frame, File f) {
        this.frame = frame;
        saver = new ObjectSaver(f);
        saver.setUseZip(true);
    }

    public boolean saveBlanks(List list) {
        Object[] obj = new Object[3];
        obj[0] = "Blank";
        obj[1] = list;
        obj[2] = "final";

        try {
            saver.saveObjects(obj);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            SUtil.Msgbox(frame, "ошибка сохранения файла", "Ошибка", 1, new String[]{"OK"});
        } catch (IOException e) {
            e.printStackTrace();
            SUtil.Msgbox(frame, "ошибка сохранения файла", "Ошибка", 1, new String[]{"OK"});
        }
        return false;
    }
}
