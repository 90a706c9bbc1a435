package unnamed;

/**
 * Shows folders and database dumps (*.dbr) in the archive export file chooser.
 */
class DbrSaveFilter extends ExtensionFileFilter {
    /**
     * Extension and description come from the caller; this class adds no matching logic.
     */
    DbrSaveFilter(ExportController owner, String extension, String description) {
        super(owner, extension, description);
    }
}
