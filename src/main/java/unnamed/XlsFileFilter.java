package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and excel files (*.xls) in the journal export file chooser.
 */
class XlsFileFilter extends FileFilter {
    final JournalExcelExporter owner;
    private final String extension;
    private final String description;

    XlsFileFilter(JournalExcelExporter owner, String extension, String description) {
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
