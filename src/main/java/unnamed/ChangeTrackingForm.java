package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.event.ChangeEvent;

/**
 * A form that keeps track of unsaved changes; the ChangeTracking*Listener classes report its edits.
 */
interface ChangeTrackingForm {

    /**
     * ChangeTrackingInterformListener calls setChanged(true) on every interform event.
     */
    void setChanged(boolean changed);

    void onActionPerformed(ActionEvent e);

    void onItemStateChanged(ItemEvent e);

    void onStateChanged(ChangeEvent e);
}
