package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.progressBar.ProgressProcess;

/**
 * Counts Form 16-ВН line by line, one progress step per line; then answers the report's caller 10
 * (done) or 12 (stopped by the user).
 */
class Forma16Process extends ProgressProcess implements InterformListener {
    final Forma16Report owner;
    private final InterformListener listener;
    private final int lines;

    Forma16Process(Forma16Report owner, InterformListener listener, int lines) {
        super(lines);
        this.owner = owner;
        this.listener = listener;
        this.lines = lines;
    }

    @Override
    public void startProcess() {
        for (int i = 0; i < lines; i++) {
            // Step i counts row i/2 for sex i%2+1: i=0 is row 0 men, i=1 is row 0 women, i=2 is
            // row 1 men.
            owner.countLine(i / 2, i % 2 + 1);
            // Once nextStep returns false counting stops, and the lines not yet counted remain
            // zero.
            if (!nextStep()) {
                return;
            }
        }
    }

    /**
     * The progress window's result: 1 finished, 2 cancelled.
     */
    @Override
    public void action(Object obj) {
        // Only a finished count marks the figures reusable by the next build.
        owner.setBusy((Integer) obj == 1);
        listener.action((Integer) obj == 1 ? 10 : 12);
    }
}
