package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel's main job box handler and does no work of its own.
 */
class WorkPlaceMainListener implements ChangeListener {
    final DisabilityPanel panel;

    WorkPlaceMainListener(DisabilityPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // Every change event is passed on unfiltered; the handler decides what counts.
        panel.onWorkPlaceMainChanged(event);
    }
}
