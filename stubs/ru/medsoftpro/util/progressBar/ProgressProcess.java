/*
 * Stand-in for the maker's library class ru.medsoftpro.util.progressBar.ProgressProcess (outside code that can't
 * be had), written from its callers: a long job run by ProgressController. The job calls nextStep() after each of
 * its max steps; nextStep() moves the progress bar and answers false once the user has cancelled.
 */
package ru.medsoftpro.util.progressBar;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public abstract class ProgressProcess {

    private volatile int max;
    private volatile int step;
    volatile boolean cancelled;
    volatile JProgressBar bar;

    public ProgressProcess(int max) {
        this.max = max;
    }

    public void setMax(int max) {
        this.max = max;
        showProgress();
    }

    int getMax() {
        return max;
    }

    public boolean nextStep() {
        step++;
        showProgress();
        return !cancelled;
    }

    private void showProgress() {
        final JProgressBar b = bar;
        if (b != null) {
            final int m = max;
            final int s = step;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    b.setMaximum(m);
                    b.setValue(s);
                }
            });
        }
    }

    public abstract void startProcess();
}
