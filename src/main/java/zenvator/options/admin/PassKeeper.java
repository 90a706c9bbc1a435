/*
 * Keeps login settings as a lazily created singleton that ObjectSaver serializes, zip-compressed,
 * to res/ps.rec under the working directory. The password is a static field, so Java serialization
 * skips it. Instead, getInstance reads it from the client name of the marker that
 * MarkerDao.findFreeMarker returns, and saveKeeper writes it back there. Obtain the instance
 * through getInstance, change it with setters, then call saveKeeper to persist both the file and
 * the marker.
 */
package zenvator.options.admin;

import zenvator.entity.Marker;

import java.io.File;
import java.io.Serializable;

import ru.medsoftpro.util.ObjectSaver;

import unnamed.MarkerDao;

public class PassKeeper implements Serializable {
    private static final String fileName="res/ps.rec";
    /**
     * Entry-mode codes held in entering; createFile defaults it to LOGIN_USER.
     */
    public static final Integer LOGIN_USER = 100;
    public static final Integer LOGIN_ADMIN = 105;
    public static final Integer LOGIN_PASS = 111;
    private static String pass;
    private Integer entering;
    private Boolean admin=false;
    private Integer cmbClientCode=null;
    private static PassKeeper instance = null;
    private Boolean networkVersion;
   
    private PassKeeper() {
    }

    public Boolean getNetworkVersion() {
        return this.networkVersion;
    }

    public void setAdmin(Boolean admin) {
        this.admin=admin;
    }
    public void setNetworkVersion(Boolean networkVersion) {
        this.networkVersion=networkVersion;
    }
    public void setClientCode(Integer cmbClientCode) {
        this.cmbClientCode=cmbClientCode;
    }
    public Integer getClientCode()  {
        return this.cmbClientCode;
    }
    public Boolean isAdmin() {
        return this.admin;
    }
    public Integer getEntering() {
        return entering;
    }
    public void setEntering(Integer entering) {
       this.entering=entering;
    }
    public static PassKeeper getInstance() {
        // The file is created with defaults before the first read, so restoreObject always has
        // something to load.
        if (!PassKeeper.isHasFile()) PassKeeper.createFile();
        if (instance == null) {
            ObjectSaver saver = new ObjectSaver(new File(System.getProperty("user.dir"), PassKeeper.fileName));
            saver.setUseZip(true);
            instance = (PassKeeper)saver.restoreObject();
            MarkerDao mDao=new MarkerDao();
            Marker m=mDao.findFreeMarker();
            // If no free marker exists, pass keeps its current value. On a first run without a
            // file, that is "admin", set as a side effect of createFile.
            if (m!=null) PassKeeper.pass= m.getClientName();
           
        }
        return instance;
    }

    private static void createFile() {
         ObjectSaver saver = new ObjectSaver(new File(System.getProperty("user.dir"), PassKeeper.fileName));
         PassKeeper instance=new PassKeeper();
         // setPass writes the static field, so this changes the running process's password, not
         // the saved file.
         instance.setPass("admin");
         instance.setEntering(PassKeeper.LOGIN_USER);
         instance.setClientCode(null);
         instance.setNetworkVersion(false);
         saver.setUseZip(true);
         saver.saveObject(instance);
    }


    /**
     * Reads the file afresh on each call, without touching the cached instance, and returns false
     * when the file is absent.
     */
    public static Boolean isNetworkVersion() {
        if (!PassKeeper.isHasFile()) return false;
        ObjectSaver saver = new ObjectSaver(new File(System.getProperty("user.dir"), PassKeeper.fileName));
        saver.setUseZip(true);
        PassKeeper keeper = (PassKeeper)saver.restoreObject();
        return keeper.getNetworkVersion();

    }

    private static boolean isHasFile() {
       File file = new File(System.getProperty("user.dir"), PassKeeper.fileName);
      return file.exists();

    }

    public static void saveKeeper() {
        // Does nothing until getInstance has created the instance.
        if (instance!=null) {
            ObjectSaver saver = new ObjectSaver(new File(System.getProperty("user.dir"), PassKeeper.fileName));
            saver.setUseZip(true);
            saver.saveObject(instance);
            MarkerDao mDao=new MarkerDao();
            Marker m= mDao.findFreeMarker();
            if (m==null) {
                // With no free marker, a new one with client code -1 is created to hold the
                // password.
                m=new Marker();
                m.setClientCode(-1);
            }
            m.setClientName(PassKeeper.pass);
            mDao.save(m);
        }
    }

    public String getPass() {
        return PassKeeper.pass;
    }

    public void setPass(String newPass) {
        PassKeeper.pass=newPass;
    }

    /**
     * Standalone entry point that writes a default keeper file. The password set here lives only
     * in the static field and is not part of what gets saved.
     */
    public static  void main(String[] arg) {
        ObjectSaver saver = new ObjectSaver(new File(fileName));
        PassKeeper instance=new PassKeeper();
         instance.setPass("11111");
         instance.setEntering(PassKeeper.LOGIN_USER);
         instance.setClientCode(null);
         instance.setNetworkVersion(false);
         saver.setUseZip(true);
         saver.saveObject(instance);

    }
}
