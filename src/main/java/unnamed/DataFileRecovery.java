package unnamed;

import java.io.File;

public class DataFileRecovery {
    
    /**
     * Returns true when SickListDB160 exists in the working directory after the call. A leftover
     * _SickListDB160 is deleted if the main file is present, or renamed to the main name if not.
     * Returns false when neither file exists or the copy cannot be renamed.
     */
    private boolean recoverDatabase() {
        File db = new File(System.getProperty("user.dir"), "SickListDB160");
        if (db.exists()) {
            File oldDb = new File(System.getProperty("user.dir"), "_SickListDB160");
            if (oldDb.exists())
                // основной файл на месте, копия с префиксом _ больше не нужна
                oldDb.delete();
            return true;
        } else {
            File oldDb = new File(System.getProperty("user.dir"), "_SickListDB160"); 
            if (oldDb.exists()) {
                // основного файла нет - восстанавливаем его из копии с префиксом _
                return oldDb.renameTo(new File(System.getProperty("user.dir"), "SickListDB160"));
            }
            return false;
        }
    }
    
    /**
     * Если options.dat существует, удаляет его копию _options.dat,
     * иначе восстанавливает options.dat из _options.dat
     */
    public void restoreOptions() {
        File opt = new File(System.getProperty("user.dir"), "options.dat");
        if (opt.exists()) {
            File oldOpt = new File(System.getProperty("user.dir"), "_options.dat");
            if (oldOpt.exists()) {
                oldOpt.delete();
            }
        } else {
            File oldOpt = new File(System.getProperty("user.dir"), "_options.dat");
            if (oldOpt.exists()) {                
                oldOpt.renameTo(new File(System.getProperty("user.dir"), "options.dat"));
            }
        }
    }
        
    /**
     * Delegates to recoverDatabase, so this check can also delete or rename files in the working
     * directory.
     */
    public boolean isDatabaseMissing() {
        return !recoverDatabase();
    }

}
