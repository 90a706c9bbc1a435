/*
 * Stand-in for the maker's library class ru.medsoftpro.util.BrowserControl (outside code that can't be had):
 * opens a URL in the system's default browser (java.awt.Desktop); where that is not possible it logs it.
 */
package ru.medsoftpro.util;

import java.awt.Desktop;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BrowserControl {

    private BrowserControl() {
    }

    public static void displayURL(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception | LinkageError e) {
            Logger.getLogger(BrowserControl.class.getName()).log(Level.WARNING, "Не удалось открыть " + url, e);
        }
    }
}
