/*
 * Reads the CLIENT_CODE user property as an integer and passes it to BlankDao.updateClientCode.
 */
package unnamed;

public class DatabaseMigrator {

    public void migrate() {
        Integer clientCode = Integer.parseInt(new ProgramOptions().getUserProperties().getProperty("CLIENT_CODE"));

        new BlankDao().updateClientCode(clientCode);
    }
}
