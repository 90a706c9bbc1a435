/*
 * When the license link in AboutDialog is activated, calls StartReport.startDialog with that
 * dialog, ignoring the event source.
 */
package unnamed;

import report.main.StartReport;

import ru.medsoftpro.util.InterformListener;

class AboutLicenseListener implements InterformListener {
    final AboutDialog dialog;

    AboutLicenseListener(AboutDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void action(Object source) {
        StartReport.startDialog(this.dialog);
    }

}
