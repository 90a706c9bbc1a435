package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files with the given extension (any case) in a file chooser;
 * the other choosers' filters extend it.
 */
class ExtensionFileFilter extends FileFilter {
    private final String extension;
    private final String description;

    ExtensionFileFilter(Object owner, String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        // The extension is given without its dot, so "xls" also matches "A.XLS". Folders always
        // pass so the user can navigate.
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
    }

    @Override
    public String getDescription() {
        return description;
    }
}
