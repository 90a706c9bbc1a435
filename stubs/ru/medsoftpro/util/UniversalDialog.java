/*
 * Stand-in for the maker's library class ru.medsoftpro.util.UniversalDialog (outside code that can't be had),
 * written from its callers: a dialog of a given size, centred on its owner, that callers fill with add(panel).
 * Nothing more.
 */
package ru.medsoftpro.util;

import java.awt.Window;
import javax.swing.JDialog;

public class UniversalDialog extends JDialog {

    public UniversalDialog(Window owner, boolean modal, int width, int height) {
        super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setSize(width, height);
        setLocationRelativeTo(owner);
    }
}
