package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and database dumps (*.dbr) in the archive import file chooser.
 */
class DbrOpenFilter extends FileFilter {
    final ImportController owner;
    private final String extension;
    private final String description;

    DbrOpenFilter(ImportController owner, String extension, String description) {
        this.owner = owner;
        this.extension = extension;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().endsWith("." + extension);
    }

    @Override
    public String getDescription() {
        return description;
    }
}
