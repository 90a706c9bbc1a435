/*
 * Stand-in for the maker's library class ru.medsoftpro.util.ObjectSaver (outside code that can't be had),
 * written from its callers: saves objects to a file with Java serialization, gzip-compressed when
 * setUseZip(true). saveObjects/restoreObjects write and read several objects in order and throw I/O errors;
 * saveObject/restoreObject handle one object, log failures and answer null. It can't read files written
 * by the maker's own class.
 */
package ru.medsoftpro.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ObjectSaver {

    private final File file;
    private boolean useZip;

    public ObjectSaver(File file) {
        this.file = file;
    }

    public void setUseZip(boolean useZip) {
        this.useZip = useZip;
    }

    public void saveObjects(Object[] objects) throws IOException {
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        if (useZip) {
            out = new GZIPOutputStream(out);
        }
        try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
            for (Object o : objects) {
                oos.writeObject(o);
            }
        }
    }

    public Object[] restoreObjects(int count) throws IOException, ClassNotFoundException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            if (useZip) {
                in = new GZIPInputStream(in);
            }
            try (ObjectInputStream ois = new ObjectInputStream(in)) {
                Object[] objects = new Object[count];
                for (int i = 0; i < count; i++) {
                    objects[i] = ois.readObject();
                }
                return objects;
            }
        } finally {
            in.close();
        }
    }

    public void saveObject(Object o) {
        try {
            saveObjects(new Object[]{o});
        } catch (IOException e) {
            Logger.getLogger(ObjectSaver.class.getName()).log(Level.WARNING, "Не удалось сохранить " + file, e);
        }
    }

    public Object restoreObject() {
        try {
            return restoreObjects(1)[0];
        } catch (IOException | ClassNotFoundException e) {
            Logger.getLogger(ObjectSaver.class.getName()).log(Level.WARNING, "Не удалось прочитать " + file, e);
            return null;
        }
    }
}
