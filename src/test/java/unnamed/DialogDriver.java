package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds components, and works the modal dialogs a test action opens, from another
 * thread, each next dialog to show up taking the next step.
 */
class DialogDriver {

    /** The first component of the type whose name or button text is the given one. */
    static <T extends Component> T find(Container root, Class<T> type, String nameOrText) {
        // Depth first in component order; the first match wins, even one nested deep.
        for (Component c : root.getComponents()) {
            // A match is made by component name, or by text when the component is a button.
            if (type.isInstance(c) && (nameOrText.equals(c.getName())
                    || c instanceof AbstractButton && nameOrText.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, nameOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first component of the type. */
    static Component findAny(Container root, Class<?> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return c;
            }
            Component found = c instanceof Container ? findAny((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the preview window is showing; it is closed for the next check. */
    static boolean previewShown() {
        boolean shown = false;
        for (java.awt.Frame f : java.awt.Frame.getFrames()) {
            // Disposing the preview here means the next check only sees a preview opened after it.
            if (f.isShowing() && "Предварительный просмотр".equals(f.getTitle())) {
                shown = true;
                f.dispose();
            }
        }
        return shown;
    }

    /** A step that presses a button of the dialog and answers the message box text, if any. */
    static Function<JDialog, String> press(final String button) {
        return new Function<JDialog, String>() {
            public String apply(JDialog d) {
                // The pane is looked up before the click, because the click may close the dialog.
                JOptionPane pane = (JOptionPane) findAny(d, JOptionPane.class);
                find(d, AbstractButton.class, button).doClick();
                // With no option pane the title is the answer, as with a plain JDialog.
                return pane == null ? d.getTitle() : pane.getMessage().toString();
            }
        };
    }

    /** Runs the steps on the dialogs as they show up; the future gives their answers. */
    @SafeVarargs
    static Future<List<String>> work(final Function<JDialog, String>... steps) {
        // A single thread takes the steps strictly in order, one dialog after another.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<List<String>> result = executor.submit(new Callable<List<String>>() {
            public List<String> call() throws Exception {
                List<String> answers = new ArrayList<String>();
                // A dialog already worked is never taken again, even while it is still showing.
                List<Window> done = new ArrayList<Window>();
                for (final Function<JDialog, String> step : steps) {
                    // This waits with no time limit, so callers bound it with get and a timeout.
                    final JDialog dialog = next(done);
                    final String[] answer = new String[1];
                    // The step touches Swing, so it runs on the event thread while this worker
                    // waits.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            answer[0] = step.apply(dialog);
                        }
                    });
                    answers.add(answer[0]);
                }
                return answers;
            }
        });
        // shutdown lets the worker thread end once the single task has finished.
        executor.shutdown();
        return result;
    }

    private static JDialog next(List<Window> done) throws InterruptedException {
        while (true) {
            for (Window w : Window.getWindows()) {
                // ProgressController's own dialog comes and goes by itself: it is no step
                if (w instanceof JDialog && w.isShowing() && !done.contains(w)
                        && !"Выполнение операции".equals(((JDialog) w).getTitle())) {
                    done.add(w);
                    // The pause gives the new dialog time to finish laying out before the step
                    // clicks it.
                    Thread.sleep(200);
                    return (JDialog) w;
                }
            }
            // Polls every 50 ms until a new dialog shows up.
            Thread.sleep(50);
        }
    }
}
