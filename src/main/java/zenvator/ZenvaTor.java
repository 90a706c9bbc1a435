/*
 * Runs the desktop application's startup in main: it picks the Windows look and feel when
 * installed, restores configuration files, shows a splash window, loads logging settings and quits
 * if launch is forbidden. In server mode it loops until a database connection test passes or the
 * user quits. In local mode it quits if the database is missing. After Hibernate starts, a first
 * argument of "update" runs the update check and exits. Otherwise it checks updates, logs the
 * edition, registers network clients, sets their admin flag from PassKeeper and starts the GUI on
 * the Swing event thread.
 */
package zenvator;

import zenvator.options.admin.PassKeeper;
import zenvator.utilities.HibernateUtil;

import java.util.logging.LogManager;

import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

import unnamed.AppStarter;
import unnamed.ConnectionSettings;
import unnamed.DataFileRecovery;
import unnamed.DatabaseUpgrader;
import unnamed.LaunchGuard;
import unnamed.NetworkSettingsDialog;
import unnamed.PasswordDialog;
import unnamed.ProgramOptions;
import unnamed.SplashFrame;

public class ZenvaTor {

    public static void main(String[] args) throws Exception {

				try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged, and startup goes on with the default look
            // and feel.
            java.util.logging.Logger.getLogger(ZenvaTor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ZenvaTor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ZenvaTor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ZenvaTor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        SplashFrame loadFrame = null;

				// Проверяем файлы конфигураций и настройки
        DataFileRecovery datarec = new DataFileRecovery();
        datarec.restoreOptions();

				// Заставка при запуске
				loadFrame = new SplashFrame();
        // With args = {"update"} the splash stays hidden; with no arguments or any other first
        // argument it is shown. The frame is created in both cases because later steps use it.
        if (args == null || args.length <= 0 || !args[0].equals("update")) {
            loadFrame.setVisible(true);
        }

				// Запускаем журнал работы
        LogManager.getLogManager().readConfiguration(ZenvaTor.class.getResourceAsStream("logging.properties"));

				// Завершаем работу, если запуск запрещён
				if (LaunchGuard.isLaunchForbidden()) {
					System.exit(0);
				}

				// Создаем настройки подключения к базе
        ProgramOptions.initDbSettings();

				// Created before the connection checks but used only after Hibernate starts, both
				// in update mode and in the normal update check.
				DatabaseUpgrader upgrader = new DatabaseUpgrader();

				// Создаем настройки соедения с базой данных и проверяем соединение с базой данных
				ConnectionSettings settings = new ConnectionSettings();
        if (settings.isServerUsed()) {
            // Created once and shown again after each failed connection attempt.
            NetworkSettingsDialog networkSettings = new NetworkSettingsDialog(new JFrame(), true);
            String uri = settings.getConnectionProperties().getProperty("hibernate.connection.url");
            // Each failed test reloads the properties and rereads the URL, so the next attempt
            // uses settings the dialog may have changed.
            while (!settings.testConnection(uri)) {
                int value = SUtil.Msgbox("Не удалось установить соединение с базой данных. Возможно не запущен сервер или неправильные настройки соединения",
                                    "Сетевая версия приложения", 1, new String[]{"Закончить работу", "Настроить соединение"});
                // A return value of 1 ends the program; any other value opens the settings dialog
                // and tries again.
                if (value == 1) {
                    System.exit(0);
                }
                networkSettings.setVisible(true);
                settings.reloadConnectionProperties();
                uri = settings.getConnectionProperties().getProperty("hibernate.connection.url");
            }
        } else {
            // проверяем наличие базы перед соединением с ней
            if (datarec.isDatabaseMissing()) {
                SUtil.Msgbox(loadFrame, "Не найдена база данных");
                System.exit(0);
            }
        }

				// Создаем сессию с базой данных (открываем коннект)
				HibernateUtil.initHibernate();

				// Проверяем обновление базы, если обновление
        if (args != null && args.length > 0 && args[0].equals("update")) {
            if (!upgrader.isUpdateRequired()) {
                upgrader.checkUpdates();
            }
						System.exit(0);
				}

				// Проверяем необходимость обновления
        if (!upgrader.isUpdateRequired()) {
            upgrader.checkUpdates();
        } else {
            // When an update is already required, checkUpdates is skipped and only the upgrader's
            // connection is closed.
            upgrader.closeConnection();
        }

				// Записываем в журнал версию продукта
				ProgramOptions po = new ProgramOptions();
				// If UPDATE_KEY is missing, the string concatenation below logs the version as
				// "null".
				String editionId = po.getProgrammProperties().getProperty("UPDATE_KEY");
        org.apache.log4j.Logger.getLogger(ZenvaTor.class.getName()).log(org.apache.log4j.Level.INFO, "Версия продукта: " + editionId);

				// Выводим номер версии на заставку
				loadFrame.updateVersionLabel();

				// Если сетевая версия, то проверяем регистрацию этого клиента
				// в случае отсутствия регистрации, то регистрируем этот клиент
				if (settings.isServerUsed()) {
            if (!settings.isClientRegistered()) {
                settings.registerThisComputer();
            }
            PassKeeper passKeeper = PassKeeper.getInstance();
            // The admin flag follows the entering mode: LOGIN_ADMIN sets it, LOGIN_USER clears it,
            // and LOGIN_PASS asks for the password.
            if (passKeeper.getEntering().equals(PassKeeper.LOGIN_ADMIN)) {
                passKeeper.setAdmin(true);
            }
            if (passKeeper.getEntering().equals(PassKeeper.LOGIN_PASS)) {
                PasswordDialog passwordDialog = new PasswordDialog(new JFrame(), true);
                passwordDialog.setMessage("Введите пароль администратора");
                passwordDialog.setVisible(true);
                String pass = passwordDialog.getPassword();
                // A null password clears the flag without a message. A wrong password shows a
                // message and also clears it.
                if (pass == null) {
                    passKeeper.setAdmin(false);
                } else {
                    if (pass.equals(passKeeper.getPass())) {
                        passKeeper.setAdmin(true);
                    } else {
                        SUtil.Msgbox("Пароль неверный");
                        passKeeper.setAdmin(false);
                    }
                }
            }
            if (passKeeper.getEntering().equals(PassKeeper.LOGIN_USER)) {
                passKeeper.setAdmin(false);
            }
        }

				// The splash frame is handed to AppStarter, which runs on the event dispatch
				// thread after main returns.
				javax.swing.SwingUtilities.invokeLater(new AppStarter(loadFrame));
    }
}
