package unnamed;

/**
 * Shows folders and excel files (*.xls) in the journal export file chooser.
 */
class XlsFileFilter extends ExcelFileFilter {
    XlsFileFilter(JournalExcelExporter owner, String extension, String description) {
        super(owner, extension, description);
    }
}
