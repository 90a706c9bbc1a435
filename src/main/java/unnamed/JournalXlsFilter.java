package unnamed;

/**
 * Shows folders and excel files (*.xls) in the journal export file chooser.
 */
class JournalXlsFilter extends ExtensionFileFilter {
    /**
     * Passes extension and description unchanged; all filtering is in ExtensionFileFilter.
     */
    JournalXlsFilter(JournalExcelExporter owner, String extension, String description) {
        super(owner, extension, description);
    }
}
