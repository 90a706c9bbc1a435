package unnamed;

import zenvator.entity.Marker;
import zenvator.options.admin.PassKeeper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.util.SUtil;

/**
 * класс работы с настройками соединения с БД
 */
public class ConnectionSettings {

    // настройки или соединения
    private Properties connectionProperties = null;
    
    /**
     * используется ли сервер данных
     * @return используется сервер или нет
     */
    public boolean isServerUsed() {
        // The file is read again on every call; a missing file yields empty properties, so the
        // default FALSE applies.
        Properties options = loadProperties("options.dat");
        String serverUsed = options.getProperty("USE_SERVER", "FALSE");
        return Boolean.parseBoolean(serverUsed);
    }

    /**
     * версия базы данных, записанная в резервном маркере
     * @return версия базы данных
     */
    public String getDatabaseVersion() {
        MarkerDao dao = new MarkerDao();
        Marker marker = dao.findReserveMarker();
        if (marker != null) {
            // The reserve marker is the one with client code -2, as set in setDatabaseVersion.
            return marker.getClientName().trim();
        }
        return null;
    }
    
    /**
     * записать версию базы данных в резервный маркер
     * @param pVersion версия базы данных
     */
    public void setDatabaseVersion(String pVersion) {
        // Updates the existing reserve marker if there is one, so at most one is created through
        // this method.
        MarkerDao dao = new MarkerDao();
        Marker marker = dao.findReserveMarker();
        if (marker != null) {
            // Throws NullPointerException when pVersion is null.
            marker.setClientName(pVersion.trim());
        } else {
            marker = new Marker();
            // код резервного маркера
            marker.setClientCode(-2);
            marker.setClientName(pVersion.trim());
        }
        dao.save(marker);
    }

    /**
     * получить имя компьютера для отображения в строке состояния
     * @return имя компьютера
     */
    public String getClientLabel() {
        // получаем синглтон хранителя паролей
        PassKeeper passKeeper = PassKeeper.getInstance();
        Integer clientCode = passKeeper.getClientCode();
        String clientName;
        // Only positive codes refer to a single computer's marker; null, zero and negative codes
        // show all blanks.
        if ((clientCode != null) && (clientCode > 0)) {
            MarkerDao dao = new MarkerDao();
            Marker marker = dao.findById(clientCode);
            // если не нашли, то
            if (marker == null) {
                // регистрируем этот компьютер
                registerThisComputer();
                // Relies on registration having stored a code the keeper now returns; if the
                // lookup still finds nothing, getClientName throws NullPointerException.
                marker = dao.findById(passKeeper.getClientCode());
                clientName = marker.getClientName();
            } else {
                clientName = marker.getClientName();
            }
        } else {
            clientName = "Все листки нетрудоспособности";
        }
        String txt;
        if (passKeeper.isAdmin()) {
            txt = "Администратор: " + clientName;
        } else {
            ProgramOptions options = new ProgramOptions();
            Properties props = options.getUserProperties();
            // Non-admin users see the name from the user settings, not the one resolved from the
            // marker above.
            txt = "Пользователь: " + props.getProperty("CLIENT_COMP_NAME");
        }
        return txt;
    }

    /**
     * проверить соединение -> нам необходимо убедиться в том, что мы подключаемся
     * 
     * @param connPath путь следования к базе данных -> (jdbc connection path)
     * @return true если соединение к базе данных было установлено без ошибок,
     *         false - иначе
     */
    public boolean testConnection(String connPath) {
        Connection conn = null;

        // The driver, user and password come from the connection file, but the URL is the one
        // passed in, so an unsaved address can be tried.
        Properties properties = loadProperties("client_connection.dat");

        try {
            final String DRIVER = properties.getProperty("hibernate.connection.driver_class");
            final String USER = properties.getProperty("hibernate.connection.username");
            final String PASSWORD = properties.getProperty("hibernate.connection.password");

            // A missing file or driver entry gives no driver to load, so no connection.
            if (DRIVER == null) {
                return false;
            }
            // подключаем драйвер
            Class.forName(DRIVER);
            // берем базу данных
            conn = DriverManager.getConnection(connPath, USER, PASSWORD);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ConnectionSettings.class.getName()).log(Level.INFO, null, ex);
            return false;
        } catch (SQLException e) {
            Logger.getLogger(ConnectionSettings.class.getName()).log(Level.INFO, null, e);
            return false;
        } finally {
            // The probe connection is always closed; a failure while closing is logged and does
            // not change the result.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                Logger.getLogger(ConnectionSettings.class.getName()).log(Level.INFO, null, e);
            }
        }

        // все прошло гладко - соединение есть
        return true;
    }

    /**
     * проверить регистрацию компьютера
     * @return true или false -> true если компьютер зарегистрирован, иначе - false
     */
    public boolean isClientRegistered() {
        ProgramOptions options = new ProgramOptions();
        Properties props = options.getUserProperties();
        String code = props.getProperty("CLIENT_CODE", "0");
        String compId = props.getProperty("CLIENT_COMP_ID", "0");
        // A missing or zero code or computer id means the computer is not registered, without any
        // database lookup.
        if (code.equals("0") || code.isEmpty() || compId.equals("0") || compId.isEmpty()) {
            return false;
        }
        // если код компьютера не числовой, то
        // мы точно не зарегистрированы...
        if (!SUtil.isNum(code)) {
            return false;
        }
        MarkerDao markDao = new MarkerDao();
        // ищем маркеры с этим кодом компьютера
        List<Marker> markList = markDao.findByClientCode(Integer.parseInt(code));
        if (markList.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * зарегистрировать компьютер.
     * Номер компьютера берется из файла настроек, а если его там нет - 
     * следующий после наибольшего зарегистрированного. Для компьютера
     * сохраняется маркер, а его данные записываются в настройки пользователя.
     */
    public void registerThisComputer() {
        ProgramOptions options = new ProgramOptions();
        Properties props = options.getUserProperties();

        MarkerDao markDao = new MarkerDao();

        Integer nextCode;
        // получаем номер компьютера из файла настроек
        String lastCode = props.getProperty("CLIENT_CODE", "0");
        // A code already in the settings is reused, so re-registering does not move the computer
        // to a new number.
        if (!lastCode.equals("0") && !lastCode.isEmpty()) {
            nextCode = Integer.parseInt(lastCode);
        } else {
            final Integer maxCode = markDao.findMaxClientCode();
            if (maxCode == null) {
                // With no markers yet numbering starts at 1; for example, a highest code of 7
                // gives 8.
                nextCode = 0;
            } else {
                nextCode = maxCode;
            }
            ++nextCode;
        }
        final String clientName = "Компьютер №" + Integer.toString(nextCode);
        Marker marker = new Marker();
        marker.setDateEnter(new Date());
        marker.setClientCode(nextCode);
        marker.setClientName(clientName);
        // сохраняем маркер записи, который точно соответствует этому компу
        if (!markDao.save(marker)) {
            return;
        }

        props.setProperty("CLIENT_CODE", Integer.toString(nextCode));
        props.setProperty("CLIENT_COMP_NAME", clientName);
        // The marker id is read after saving, since it is assigned then.
        props.setProperty("CLIENT_COMP_ID", Integer.toString(marker.getId()));

        // The settings are written only after the marker is saved, so a failed save leaves the old
        // settings in place.
        options.updateUserProperties();
    }

    /**
     * получить настройки подключения к БД
     * @return заполненные настройки подключения за данные
     */
    public Properties getConnectionProperties() {
        // Loaded once and cached; reloadConnectionProperties forces a reread.
        if (connectionProperties == null) {
            connectionProperties = loadProperties("client_connection.dat");
        }
        return connectionProperties;
    }
    
    /**
     * загрузить настройки из файла
     * @param fileName имя файла настроек
     * @return заполненные настройки или пустые настройки, если файл не прочитан
     */
    private Properties loadProperties(String fileName) {
        Properties props = new Properties();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),
                    "UTF-8"))) {
            // The file is read as UTF-8 through a Reader, not the ISO-8859-1 default of
            // Properties.load(InputStream).
            props.load(br);
        } catch (FileNotFoundException fe) {
            Logger.getLogger(ConnectionSettings.class.getName()).log(Level.SEVERE, null, fe);
        } catch (UnsupportedEncodingException enc) {
            Logger.getLogger(ConnectionSettings.class.getName()).log(Level.SEVERE, null, enc);
        } catch (IOException except) {
            Logger.getLogger(ConnectionSettings.class.getName()).log(Level.SEVERE, null, except);
        } 

        return props;
    }

    /**
     * перезагрузить настройки соединения с базой данных из файла соединения с БД
     * Файл соединения пример:
     * client_connection.dat
     */
    public void reloadConnectionProperties() {
        connectionProperties = loadProperties("client_connection.dat");
    }
    
    /**
     * сохранить настройки соединения в файл client_connection.dat
     */
    public void saveConnectionProperties() {
        // Nothing is written before the settings are loaded, so an empty file never replaces the
        // existing one.
        if (connectionProperties != null) {
            try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("client_connection.dat"),
                        "UTF-8"))) {
                connectionProperties.store(bw, "Options");
            } catch (IOException ioe) {
                Logger.getLogger(ConnectionSettings.class.getName()).log(Level.SEVERE, null, ioe);
            }    
        }
    }
}
