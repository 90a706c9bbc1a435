package unnamed;

/**
 * The 1.6.28 step of DatabaseUpgrader. Nothing in the program shows what this step changed, and
 * databases made by the shipped script start at version 1.6.39, so it does not run on them: it
 * changes nothing.
 */
class VersionMigrator {

    /**
     * The body is empty, so calling it never touches the database.
     */
    void migrate() {
    }
}
