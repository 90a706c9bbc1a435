/*
 * Stand-in for the maker's library interface ru.medsoftpro.updateProgs.FrameVersion (outside code that
 * can't be had): the main window as the update check sees it (MainFrame implements it).
 */
package ru.medsoftpro.updateProgs;

import javax.swing.JFrame;

public interface FrameVersion {

    JFrame getJFrame();

    /** Shows or hides the «Обновление!» menu, with text on its item. */
    void setVisibleVersion(Boolean visible, String text);
}
