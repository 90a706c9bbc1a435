/*
 * Stand-in for the maker's library class ru.medsoftpro.util.progressBar.ProgressController (outside code that
 * can't be had), written from its callers. start(process) shows a modal progress dialog with a cancel button,
 * runs process.startProcess() on its own thread and returns when it has ended (on the event thread the modal
 * dialog keeps the UI alive meanwhile); then it calls the listener with 1 (finished) or 2 (cancelled by the user).
 * An exception thrown by the process is passed on to the caller of start instead, without calling the listener.
 */
package ru.medsoftpro.util.progressBar;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ru.medsoftpro.util.InterformListener;

public class ProgressController {

    private final JFrame owner;
    private final InterformListener listener;

    public ProgressController(JFrame owner, InterformListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void start(final ProgressProcess process) {
        final JDialog dialog = new JDialog(owner, "Выполнение операции", true);
        final JProgressBar bar = new JProgressBar(0, Math.max(process.getMax(), 1));
        bar.setStringPainted(true);
        final JButton cancel = new JButton("Отмена");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                process.cancelled = true;
                cancel.setEnabled(false);
            }
        });
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(bar, BorderLayout.CENTER);
        panel.add(cancel, BorderLayout.SOUTH);
        dialog.setContentPane(panel);
        dialog.setSize(400, 130);
        dialog.setLocationRelativeTo(owner);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        final boolean[] ended = new boolean[1]; // read and written on the event thread only
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                if (ended[0]) {
                    dialog.dispose();
                }
            }

            @Override
            public void windowClosing(WindowEvent e) {
                cancel.doClick();
            }
        });
        process.bar = bar;
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(new Runnable() {
            public void run() {
                try {
                    process.startProcess();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ended[0] = true;
                            dialog.dispose();
                        }
                    });
                }
            }
        }, "progress");
        worker.start();
        dialog.setVisible(true);
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        process.bar = null;
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (listener != null) {
            listener.action(Integer.valueOf(process.cancelled ? 2 : 1));
        }
    }
}
