/*
 * Brings the database and local files up to the target version over plain JDBC, bypassing
 * Hibernate. The constructor opens the connection from the server settings in ConnectionSettings
 * or from the local values in ProgramOptions. In server mode it first writes a default client
 * connection file if none exists. checkUpdates then applies each fix whose threshold the database
 * version is below, closes the connection and records the target as the UPDATE_KEY program
 * property. isUpdateRequired compares the stored key and the database version with the same target
 * and never uses the connection.
 */
package unnamed;

import zenvator.MKB.Disease;

import java.io.File;
import java.io.IOException;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import report.main.StartReport;

import ru.medsoftpro.util.SUtil;

/**
 * Не простые миграции БД
 * По сути дурночина для того, чтобы докинуть данные в обход Hibernate
 */
public class DatabaseUpgrader {

    private String connectionUrl;
    private String driverClass;
    /**
     * The target version; applyVersionFixes writes the same value as a literal, so the two must
     * change together.
     */
    private final String version = "1.6.39";
    /**
     * Stays null if the driver class is missing or the connection fails; checkUpdates then tries
     * again with the settings as they are by then.
     */
    private java.sql.Connection connection = null;

    public DatabaseUpgrader() {
        openConnection();
    }

    /**
     * The URL and driver come from the Hibernate connection properties in server mode and from
     * ProgramOptions otherwise, while user and password always come from ProgramOptions. Failures
     * are only logged; tableExists and columnExists call the connection directly, so they need it
     * open.
     */
    private void openConnection() {
        try {
            ConnectionSettings cs = new ConnectionSettings();
            if (cs.isServerUsed()) {
                // создадим файл с настройками подключения
                if (!new File("client_connection.dat").exists()) {
                    createConnectionFile();
                }
                
                this.connectionUrl = cs.getConnectionProperties().getProperty("hibernate.connection.url");
                driverClass = cs.getConnectionProperties().getProperty("hibernate.connection.driver_class");
            } else {
                this.connectionUrl = ProgramOptions.dbUrl;
                driverClass = ProgramOptions.dbDriver;
            }

            // Loads the driver class by name before DriverManager looks for a driver that accepts
            // the URL.
            Class.forName(driverClass);
            connection = DriverManager.getConnection(connectionUrl, ProgramOptions.dbUser, ProgramOptions.dbPassword);

        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    /**
     * Asks JDBC metadata for objects of type TABLE whose name matches in ProgramOptions.dbSchema.
     * Per JDBC, the name is a pattern in which % and _ act as wildcards, and a null schema does
     * not narrow the search. An SQLException is logged and counts as false.
     */
    public boolean tableExists(String name) {
        try {
            DatabaseMetaData dbMetaData = connection.getMetaData();
            String[] types = {"TABLE"};

            try (ResultSet rs = dbMetaData.getTables(null, ProgramOptions.dbSchema, name, types)) {
                if (!rs.next()) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * Each statement gets its own Statement, closed by try-with-resources; errors are logged and
     * not rethrown, so callers get no signal of failure.
     */
    public void executeSql(String updateTableSQL) {
        try (Statement stm = connection.createStatement()) {
            stm.execute(updateTableSQL);
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void closeConnection() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * A missing key gives false. Otherwise the result is true only when the key is at least the
     * target, and, for keys from 1.4.61 on, the database version is too. For example, stored
     * 1.6.39 with database 1.6.39 gives true, and stored 1.6.20 gives false.
     */
    public boolean isUpdateRequired() {
        ProgramOptions options = new ProgramOptions();
        String storedKey = options.getProgrammProperties().getProperty("UPDATE_KEY");
        if (storedKey == null) {
            return false;
        }
        if (isVersionOlder(storedKey, "1.4.61")) {
            if (isVersionOlder(storedKey, version)) {
                return false;
            } else {
                return true;
            }
        }
        ConnectionSettings cs = new ConnectionSettings();
        String dbver = cs.getDatabaseVersion();
        if (dbver != null && !isVersionOlder(dbver, version)) {
            if (isVersionOlder(storedKey, version)) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Once this returns normally, the connection is closed and UPDATE_KEY holds the target
     * version.
     */
    public void checkUpdates() {
       if (connection == null) {
           openConnection();
       }
       ProgramOptions options = new ProgramOptions();
       Properties properties = options.getProgrammProperties();
       Properties userProperties = options.getUserProperties();
       String versionKey = properties.getProperty("UPDATE_KEY");
       
       runMigrations();
    }
    
    /**
     * Order matters: the fixes run while the connection is open, and the version is saved only
     * after every fix returns, so an exception leaves UPDATE_KEY as it was.
     */
    private void runMigrations() {
       loadUpdateKey();
       applyVersionFixes();
       closeConnection();
       saveVersion();
    }
    
    private void loadUpdateKey() {
        ProgramOptions options = new ProgramOptions();
        Properties programProperties = options.getProgrammProperties();
        programProperties.getProperty("UPDATE_KEY");
    }
    
    /**
     * Each step runs when the database version is null or below its threshold. A fresh database
     * gets every step, while one at 1.6.22 (1622) gets only the 1.6.28 step. The version is then
     * set, so a step that finishes runs once per database.
     */
    private void applyVersionFixes() {
        ConnectionSettings settings = new ConnectionSettings();
        String dbVersion = settings.getDatabaseVersion();
        
        
        if ((dbVersion == null) || isVersionOlder(dbVersion, "1.6.12")) {
            // исправим ошибку в одном справочнике
            fixDiseaseRecord();
        }

        if (dbVersion == null || isVersionOlder(dbVersion, "1.6.14")) {
            addContinuationColumn();
        }
        
        if (dbVersion == null || isVersionOlder(dbVersion, "1.6.22")) {
            // перенос данных отчётов из каталога старой версии
            StartReport.setKeyStorePath("/zenvator/res/report/");
            // The same directory under APPDATA is both StartReport's user directory and the
            // transfer's source; if APPDATA is unset, getenv returns null and the path starts with
            // the text null.
            StartReport.setUserDirectory(System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140");
            String path = System.getenv("APPDATA") + "/JavaApplications/ZenvaTor140";
            StartReport.transferDataFromOldVersion(path);
        }
        if (dbVersion == null || isVersionOlder(dbVersion, "1.6.28")) {
            VersionMigrator vm = new VersionMigrator();
            vm.migrate();
        }
        // установим версию в БД
        settings.setDatabaseVersion("1.6.39");
    }
    
    /**
     * Replaces the dictionary entry for J01.4 by removing the entry found and adding a new one
     * with the same code and the corrected diagnosis text.
     */
    private void fixDiseaseRecord() {
        String kd = "J01.4";
        DiagnosisDictionary d = new DiagnosisDictionary();
        Disease ref = d.findDisease(kd);
        // удаляем ошибочную запись
        d.removeDisease(ref);
        // добавим нужную
        Disease newRef = new Disease();
        newRef.setKd("J01.4");
        newRef.setDiagnosis("Острый полисинусит");
        d.addDisease(newRef);
    }

    /**
     * Fills the ConnectionSettings properties with defaults for a Derby network client, Hibernate
     * and a c3p0 pool, then saves them; each put overwrites any value already loaded.
     */
    private static void createConnectionFile() {
        // сначала посмотрим есть ли файл
        File serverSettingsFile = new File("client_connection.dat");
        if (!serverSettingsFile.exists()) {
            try {
                serverSettingsFile.createNewFile();
            } catch (IOException ex) {
                Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // теперь произведем запись скорее всего локальных настроек
        ConnectionSettings cs = new ConnectionSettings();
        Properties connectionProperties = cs.getConnectionProperties();
        connectionProperties.put("hibernate.c3p0.timeout", "300");
        connectionProperties.put("hibernate.connection.driver_class", "org.apache.derby.jdbc.ClientDriver");
        connectionProperties.put("hibernate.current_session_context_class", "org.hibernate.context.ThreadLocalSessionContext");
        connectionProperties.put("hibernate.c3p0.max_statements", "50");
        connectionProperties.put("hibernate.c3p0.max_size", "20");
        connectionProperties.put("hibernate.dialect", "org.hibernate.dialect.DerbyDialect");
        connectionProperties.put("hibernate.c3p0.idle_test_period", "3000");
        connectionProperties.put("hibernate.c3p0.min_size", "5");
        connectionProperties.put("show_sql", "true");
        connectionProperties.put("hibernate.connection.username", "dbuser");
        // The plain URL: Properties.store escapes it for the file itself.
        connectionProperties.put("hibernate.connection.url", "jdbc:derby://localhost:1527/C:\\JavaApplications\\ServerDB\\Databases\\SickListDB160");
        connectionProperties.put("hibernate.connection.password", "<DB_PASSWORD>");
        connectionProperties.put("cache.provider_class", "org.hibernate.cache.NoCacheProvider");
        cs.saveConnectionProperties();
    }
    
    /**
     * Persists the target as UPDATE_KEY, the key that AboutDialog and SplashFrame display.
     */
    private void saveVersion() {
        // после миграции сохраним версию
        ProgramOptions options = new ProgramOptions();
        options.getProgrammProperties().put("UPDATE_KEY", version);
        options.updateProgrammProperties();
    }
    
   
    /**
     * Joins the three parts into one integer, for example "1.6.9" gives 1, 6, 09 and so 1609, and
     * "1.6.39" gives 1639. Two-digit minor or major parts can misorder. When either side is not
     * numeric the first counts as older.
     */
    private boolean isVersionOlder(String first, String second) {
        String[] firstParts = parseVersion(first);
        String[] secondParts = parseVersion(second);

        String firstNumber = firstParts[0] + firstParts[1] + firstParts[2];
        String secondNumber = secondParts[0] + secondParts[1] + secondParts[2];
        if (SUtil.isNum(secondNumber) && SUtil.isNum(firstNumber)) {
            if (Integer.parseInt(firstNumber) < Integer.parseInt(secondNumber)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }
    
    /**
     * The new column is nullable since no NOT NULL is given; addColumn skips it when present, so
     * repeating the step adds nothing.
     */
    private void addContinuationColumn() {
        String table = "SICK_LIST";
        
        if (tableExists(table)) {
           String column = "CONTINUATION";
           String type = "SMALLINT";
           addColumn(table, column, type);   
        }
    }
   
    
    /**
     * Expects at least three dot-separated parts, otherwise NoSuchElementException. A one-digit
     * third part gets a leading zero, so "5" becomes "05".
     */
    private String[] parseVersion(String version) {
         String[] result = new String[3];
        
        StringTokenizer st = new StringTokenizer(version);
        // разбираем строку на части
        result[0] = st.nextToken(".");
        result[1] = st.nextToken(".");
        result[2] = st.nextToken(".");

        if (result[2].length() == 1) {
            result[2] = "0" + result[2];
        }
        return result;
    }

    /**
     * Matches table and column names as JDBC metadata patterns within ProgramOptions.dbSchema; an
     * SQLException counts as false, and addColumn then attempts the ALTER.
     */
    public boolean columnExists(String tableName, String columnName) {

        try {
            DatabaseMetaData dbMetaData = connection.getMetaData();
            try (ResultSet rs = dbMetaData.getColumns(null, ProgramOptions.dbSchema, tableName, columnName)) {

                if (!rs.next()) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseUpgrader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * Qualifies the table with the schema when one is set, so schema S gives ALTER TABLE
     * S.SICK_LIST ADD CONTINUATION SMALLINT, and no schema gives ALTER TABLE SICK_LIST ADD
     * CONTINUATION SMALLINT.
     */
    private void addColumn(String table, String columnName, String columnDefinition) {
        if (columnExists(table, columnName)) {
            return;
        }
        String sql = "";
        if (ProgramOptions.dbSchema == null) {
           sql = MessageFormat.format("ALTER TABLE {0} ADD {1} {2}", table, columnName, columnDefinition);   
        } else {
           sql = MessageFormat.format("ALTER TABLE {0}.{1} ADD {2} {3}", ProgramOptions.dbSchema, table, columnName, columnDefinition);     
        }
        executeSql(sql);
    }
}
