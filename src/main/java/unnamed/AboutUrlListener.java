/*
 * Opens in the browser the toString of whatever object the instruction link passes, leaving the
 * stored dialog unused.
 */
package unnamed;

import ru.medsoftpro.util.BrowserControl;
import ru.medsoftpro.util.InterformListener;

class AboutUrlListener implements InterformListener {
    final AboutDialog dialog;

    AboutUrlListener(AboutDialog dialog) {
        this.dialog = dialog;
    }
    

    @Override
    public void action(Object o) {
        BrowserControl.displayURL(o.toString());
    }
}
