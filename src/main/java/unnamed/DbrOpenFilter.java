package unnamed;

/**
 * Shows folders and database dumps (*.dbr) in the archive import file chooser.
 */
class DbrOpenFilter extends ExtensionFileFilter {
    /**
     * Extension and description come from the caller; this class adds no matching logic.
     */
    DbrOpenFilter(ImportController owner, String extension, String description) {
        super(owner, extension, description);
    }
}
