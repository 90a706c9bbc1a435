package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's second job box handler and does no work of its own.
 */
class WorkPlacePluralListener implements ChangeListener {
    final DisabilityPanel panel;

    WorkPlacePluralListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // Every change event is passed on unfiltered; the handler decides what counts.
        panel.onWorkPlacePluralChanged(event);
    }
}
