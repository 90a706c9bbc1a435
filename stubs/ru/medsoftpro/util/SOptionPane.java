/*
 * Stand-in for the maker's library class ru.medsoftpro.util.SOptionPane (outside code that can't be had),
 * written from its callers: a small modal calendar (a month grid with previous/next month) that puts the
 * chosen date "dd.MM.yyyy" into a date field. No other dialogs of the original are here.
 */
package ru.medsoftpro.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public final class SOptionPane {

    private static final String[] MONTHS = {"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль",
        "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"};
    private static final String[] DAYS = {"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"};

    private SOptionPane() {
    }

    /** Shows the calendar; on OK sets the field to the chosen date and answers true, else false. */
    public static boolean setDateFromCalendarInField(Component owner, SDataTextField field) {
        Object value = field.getValue();
        String date = pickDate(owner, value == null ? null : value.toString());
        if (date == null) {
            return false;
        }
        field.setValue(date);
        return true;
    }

    /** The chosen date as "dd.MM.yyyy", or null when cancelled. */
    static String pickDate(Component owner, String current) {
        Window window = owner instanceof Window ? (Window) owner
                : owner == null ? null : SwingUtilities.getWindowAncestor(owner);
        Calendar cal = Calendar.getInstance();
        Date d = SUtil.stringToDate(current);
        if (d != null) {
            cal.setTime(d);
        }
        return new CalendarDialog(window, cal).choose();
    }

    private static class CalendarDialog extends JDialog {

        private final Calendar selected;
        private final Calendar shown;
        private final JLabel title = new JLabel("", SwingConstants.CENTER);
        private final JPanel grid = new JPanel(new GridLayout(7, 7, 2, 2));
        private String result;

        CalendarDialog(Window owner, Calendar start) {
            super(owner, "Календарь", ModalityType.APPLICATION_MODAL);
            selected = (Calendar) start.clone();
            shown = (Calendar) start.clone();
            JButton prev = new JButton("<");
            JButton next = new JButton(">");
            prev.addActionListener(e -> move(-1));
            next.addActionListener(e -> move(1));
            JPanel head = new JPanel(new BorderLayout());
            head.add(prev, BorderLayout.WEST);
            head.add(title, BorderLayout.CENTER);
            head.add(next, BorderLayout.EAST);
            JButton ok = new JButton("ОК");
            JButton cancel = new JButton("Отмена");
            ok.addActionListener(e -> {
                result = new SimpleDateFormat("dd.MM.yyyy").format(selected.getTime());
                dispose();
            });
            cancel.addActionListener(e -> dispose());
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttons.add(ok);
            buttons.add(cancel);
            add(head, BorderLayout.NORTH);
            add(grid, BorderLayout.CENTER);
            add(buttons, BorderLayout.SOUTH);
            getRootPane().setDefaultButton(ok);
            fill();
            setSize(340, 290);
            setLocationRelativeTo(owner);
        }

        String choose() {
            setVisible(true);
            return result;
        }

        private void move(int months) {
            shown.set(Calendar.DAY_OF_MONTH, 1);
            shown.add(Calendar.MONTH, months);
            fill();
        }

        private void fill() {
            grid.removeAll();
            title.setText(MONTHS[shown.get(Calendar.MONTH)] + " " + shown.get(Calendar.YEAR));
            for (String day : DAYS) {
                grid.add(new JLabel(day, SwingConstants.CENTER));
            }
            Calendar c = (Calendar) shown.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            int skip = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            for (int i = 0; i < skip; i++) {
                grid.add(new JLabel());
            }
            int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= last; day++) {
                JButton b = new JButton(Integer.toString(day));
                b.setMargin(new java.awt.Insets(0, 0, 0, 0));
                if (day == selected.get(Calendar.DAY_OF_MONTH) && sameMonth()) {
                    b.setBackground(new Color(120, 170, 230));
                }
                final int chosen = day;
                b.addActionListener(e -> {
                    selected.setTime(shown.getTime());
                    selected.set(Calendar.DAY_OF_MONTH, chosen);
                    fill();
                });
                grid.add(b);
            }
            for (int i = skip + last; i < 42; i++) {
                grid.add(new JLabel());
            }
            grid.revalidate();
            grid.repaint();
        }

        private boolean sameMonth() {
            return selected.get(Calendar.YEAR) == shown.get(Calendar.YEAR)
                    && selected.get(Calendar.MONTH) == shown.get(Calendar.MONTH);
        }
    }
}
