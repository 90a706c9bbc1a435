/*
 * On any event, ignoring the object passed, sets the user.dir system property to ProgramOptions'
 * appDir. BadLnReportBuilder resolves its template against this property.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

public class WorkingDirListener implements InterformListener {
    @Override
    public void action(Object obj) {
        System.setProperty("user.dir", new ProgramOptions().appDir);
    }
}
