/*
 * Drives ReportSelectionPanel and DateIntervalPanel the way a user would. Buttons are found by
 * their captions, and each modal dialog a click opens is answered by steps handed to
 * DialogDriver.work before the click. The listener given to the panel stores each payload it
 * receives in the shared field sent, and the asserts read that field. The interval cases trace how
 * a quarter, a month, a month number and a later year change become the caption and the first and
 * last day of the period.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.Test;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleFour;

/**
 * The report choice with its period: refused without a report or a period; the period picked in
 * the interval dialog goes out with the report code.
 */
public class ReportSelectionPanelTest {

    /**
     * Last payload the panel handed to its listener. It is overwritten on each accepted «Перейти
     * >>», so each group of asserts reads the result of the click just before it.
     */
    ToupleFour sent;

    @Test
    public void reportGoesOutWithItsPeriod() throws Exception {
        ReportSelectionPanel panel = new ReportSelectionPanel(new JFrame(), new InterformListener() {
            public void action(Object obj) {
                sent = (ToupleFour) obj;
            }
        });
        JButton next = DialogDriver.find(panel, JButton.class, "Перейти >>");
        // Two answers are queued, one for each refusal. The first click has neither a report nor a
        // period. The second has a report but still no period. The messages come back in that
        // order.
        Future<List<String>> messages = DialogDriver.work(DialogDriver.press("OK"), DialogDriver.press("OK"));
        next.doClick();
        ((JList) DialogDriver.findAny(panel, JList.class)).setSelectedIndex(0);
        // The first report is now selected, but no interval has been chosen, so this click is
        // refused too.
        next.doClick();
        assertEquals("[<html>Не выбрана отчетная форма</html>, <html>Не задан интервал</html>]",
                messages.get(30, TimeUnit.SECONDS).toString());

        // The dialog opens on the current year, so the expected captions and dates are built from
        // it instead of being fixed.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Runs inside the interval dialog: it picks the third quarter, then confirms with «ОК»,
        // and the press's result becomes the step's answer.
        Future<List<String>> picker = DialogDriver.work(d -> {
            DialogDriver.find(d, AbstractButton.class, "III квартал").doClick();
            return DialogDriver.press("ОК").apply(d);
        });
        DialogDriver.find(panel, JButton.class, "Интервал...").doClick();
        // Waits at most 30 seconds for the dialog to be answered before clicking on.
        picker.get(30, TimeUnit.SECONDS);
        next.doClick();
        // The report chosen earlier is still selected, so its code arrives together with the new
        // period without being picked again.
        assertEquals(11, sent.first);
        assertEquals("3-й квартал " + year + " г.", sent.second);
        // III квартал runs from 1 July to 30 September of the current year. Both sides go through
        // SUtil.stringToDate, so the types match.
        assertEquals(SUtil.stringToDate("01.07." + year), sent.third);
        assertEquals(SUtil.stringToDate("30.09." + year), sent.fours);

        // Year 2010 with the kind «месяц» and no month picked gives January, which ends on the
        // 31st.
        picker = DialogDriver.work(d -> {
            ((JComboBox) DialogDriver.findAny(d, JComboBox.class)).setSelectedItem("2010");
            DialogDriver.find(d, AbstractButton.class, "месяц").doClick();
            return DialogDriver.press("ОК").apply(d);
        });
        DialogDriver.find(panel, JButton.class, "Интервал...").doClick();
        picker.get(30, TimeUnit.SECONDS);
        next.doClick();
        assertEquals("январь 2010 г.", sent.second);
        assertEquals(SUtil.stringToDate("31.01.2010"), sent.fours);

        // a year changed after the month keeps the month in the caption
        picker = DialogDriver.work(d -> {
            // Here the kind is chosen first and the year second, the reverse of the previous step.
            // The month must survive the year change.
            DialogDriver.find(d, AbstractButton.class, "месяц").doClick();
            ((JComboBox) DialogDriver.findAny(d, JComboBox.class)).setSelectedItem("2011");
            return DialogDriver.press("ОК").apply(d);
        });
        DialogDriver.find(panel, JButton.class, "Интервал...").doClick();
        picker.get(30, TimeUnit.SECONDS);
        next.doClick();
        assertEquals("январь 2011 г.", sent.second);
        assertEquals(SUtil.stringToDate("31.01.2011"), sent.fours);

        // February taken in a leap year ends on the 28th in the year chosen after it
        picker = DialogDriver.work(d -> {
            // The same year combo is used twice in this step, so it is looked up once.
            JComboBox years = (JComboBox) DialogDriver.findAny(d, JComboBox.class);
            years.setSelectedItem("2024");
            DialogDriver.find(d, AbstractButton.class, "месяц").doClick();
            ((JComboBox) SickListJournalTest.find(d, JComboBox.class).get(1)).setSelectedIndex(1);
            // The year moves from 2024, where February has 29 days, to 2023. The end of February
            // must be recomputed to the 28th.
            years.setSelectedItem("2023");
            return DialogDriver.press("ОК").apply(d);
        });
        DialogDriver.find(panel, JButton.class, "Интервал...").doClick();
        picker.get(30, TimeUnit.SECONDS);
        next.doClick();
        assertEquals("февраль 2023 г.", sent.second);
        assertEquals(SUtil.stringToDate("28.02.2023"), sent.fours);
    }

    @Test
    public void weekEndsSixDaysAfterItsStartInAnyLocale() throws Exception {
        // Asserts that the week ends today and starts six days earlier, whatever the default
        // locale is while the dialog runs.
        ReportSelectionPanel panel = new ReportSelectionPanel(new JFrame(), new InterformListener() {
            public void action(Object obj) {
                sent = (ToupleFour) obj;
            }
        });
        // The current default locale is kept and set back in finally, so later tests keep it. The
        // dialog is opened while the default is US, whose weeks begin on Sunday.
        Locale russian = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            Future<List<String>> picker = DialogDriver.work(d -> {
                // The «ОК» press sits in finally so the dialog is closed even if the «неделя»
                // button is not found. Otherwise the test thread would wait until the 30-second
                // timeout.
                try {
                    DialogDriver.find(d, AbstractButton.class, "неделя").doClick();
                } finally {
                    DialogDriver.press("ОК").apply(d);
                }
                return null;
            });
            DialogDriver.find(panel, JButton.class, "Интервал...").doClick();
            picker.get(30, TimeUnit.SECONDS);
        } finally {
            Locale.setDefault(russian);
        }
        ((JList) DialogDriver.findAny(panel, JList.class)).setSelectedIndex(0);
        DialogDriver.find(panel, JButton.class, "Перейти >>").doClick();
        // Today's date is formatted as dd.MM.yyyy and parsed back, so the time of day is dropped
        // before it is compared.
        Calendar day = Calendar.getInstance();
        assertEquals(SUtil.stringToDate(new SimpleDateFormat("dd.MM.yyyy").format(day.getTime())), sent.fours);
        // For example, on the 10th of a month the expected start is the 4th.
        day.add(Calendar.DAY_OF_MONTH, -6);
        assertEquals(SUtil.stringToDate(new SimpleDateFormat("dd.MM.yyyy").format(day.getTime())), sent.third);
    }

    @Test
    public void embeddedIntervalPanelTakesQuarterMonthAndYear() {
        // The interval panel is used on its own, without a dialog. Its getters return text in
        // dd.MM.yyyy form.
        DateIntervalPanel panel = new DateIntervalPanel();
        DialogDriver.find(panel, AbstractButton.class, "IV квартал").doClick();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("01.10." + year, panel.getStartDate());
        ((JComboBox) DialogDriver.findAny(panel, JComboBox.class)).setSelectedItem("2011");
        // Changing the year keeps the quarter, so IV квартал of 2011 ends on 31.12.2011.
        assertEquals("31.12.2011", panel.getEndDate());
        // The caption follows the year change as well.
        assertEquals("4-й квартал 2011 г.", panel.periodLabel);
        DialogDriver.find(panel, AbstractButton.class, "месяц").doClick();
        // Switching to «месяц» keeps 2011 and, with no month picked, lands in January. Only the
        // month and year part of the end date is checked.
        assertTrue(panel.getEndDate().endsWith(".01.2011"));

        ((JComboBox) SickListJournalTest.find(panel, JComboBox.class).get(1)).setSelectedIndex(1);
        ((JComboBox) DialogDriver.findAny(panel, JComboBox.class)).setSelectedItem("2012");
        // Index 1 of the second combo is February. In the leap year 2012 that month ends on the
        // 29th.
        assertEquals("29.02.2012", panel.getEndDate());
    }
}
