package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files with the given extension in the save dialog of ExcelExporter2.
 */
class ExcelFileFilter extends FileFilter {
    final ExcelExporter2 owner;
    private final String extension;
    private final String description;

    ExcelFileFilter(ExcelExporter2 owner, String extension, String description) {
        this.owner = owner;
        this.extension = extension;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
    }

    @Override
    public String getDescription() {
        return description;
    }
}
