package unnamed;

import org.apache.log4j.Logger;

/**
 * Startup task. Row styles are set up before MainController builds its panels, and start then
 * hides the splash and shows the main window.
 */
public final class AppStarter implements Runnable{
    final SplashFrame splash;
    
    public AppStarter(SplashFrame splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        RowColors.initRowStyles();
        MainController controller = new MainController(splash);
        Logger.getLogger(AppStarter.class.getName()).info("before controller.start");
        controller.start();
    }
    
}
