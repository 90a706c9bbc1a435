package unnamed;

import zenvator.options.admin.PassKeeper;

import java.awt.Dimension;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ru.medsoftpro.report.PreviewManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.progressBar.ProgressController;

/**
 * Форма 16-ВН «Сведения о причинах временной нетрудоспособности». Its rows (res/forma16_4.xml: an
 * ICD group list, a cause code or a sum of other rows) and age bands (res/forma16ages.txt) are
 * counted from the cases closed in the period, a line for men (sex 1) and one for women (sex 2);
 * the figures are shown in the preview or written to a copy of res/16vn.xls.
 */
public class Forma16Report {

    /** Upper age for the whole-row count and for an open band such as "60". */
    private static final int ANY_AGE = 999;
    private final JFrame frame;
    private List<Row> rows;
    private List<int[]> ages;
    private List<String> ageNames;
    private Date start;
    private Date end;
    private boolean staffOnly;
    /**
     * This is null when no server connection is used, and it is passed to every statistics query.
     */
    private Integer clientCode;
    /** The figures of the last build stay valid until the period or a case changes. */
    private boolean busy;

    public Forma16Report(JFrame frame) {
        this.frame = frame;
    }

    /**
     * Call this when the period or a case changes so the next build counts again.
     */
    public void resetBusy() {
        busy = false;
    }

    /**
     * Counts the form under a progress window and answers 10 when the figures are ready, 12 when
     * the user stopped it.
     */
    public void build(Date start, Date end, boolean staffOnly, InterformListener listener) {
        // While busy, the passed period, staffOnly and listener's new request are ignored and the
        // last figures stand.
        if (busy) {
            listener.action(10);
            return;
        }
        this.start = start;
        this.end = end;
        this.staffOnly = staffOnly;
        clientCode = findClientCode();
        // On a read error a message is shown and the listener is never called.
        if (!readForm()) {
            return;
        }
        // There are two progress steps per row, one for each sex.
        Forma16Process process = new Forma16Process(this, listener, rows.size() * 2);
        new ProgressController(frame, process).start(process);
    }

    /**
     * Counts one line of a row; a sum row adds up the lines of its rows, which come before it.
     */
    void countLine(int index, int sex) {
        // sex must be 1 or 2, since it picks values[sex - 1].
        Row row = rows.get(index);
        int[] v = row.values[sex - 1];
        BlankStatistics statistics = new BlankStatistics();
        // A sum row adds into v, so its arrays must start at zero; readForm builds fresh rows on
        // every uncached build. A part listed after the sum row still holds zero when added.
        if (row.sum != null) {
            for (Row part : rows) {
                if (row.sum.contains(part.id)) {
                    for (int i = 0; i < v.length; i++) {
                        v[i] += part.values[sex - 1][i];
                    }
                }
            }
        } else if (row.cause != null) {
            v[0] = statistics.sumSickDaysByDisability(start, end, sex, row.cause, staffOnly, clientCode);
            // Ages 0 to ANY_AGE count every case of the row, whatever its band.
            v[1] = statistics.countBlanksByDisability(start, end, 0, ANY_AGE, sex, row.cause, staffOnly, clientCode);
            for (int i = 0; i < ages.size(); i++) {
                v[i + 2] = statistics.countBlanksByDisability(start, end, ages.get(i)[0], ages.get(i)[1], sex, row.cause,
                        staffOnly, clientCode);
            }
        } else {
            // A row with neither sum nor cause counts by the ICD groups split from its kod.
            v[0] = statistics.sumSickDaysByDiagnosis(start, end, sex, row.groups, staffOnly, clientCode);
            v[1] = statistics.countBlanksByDiagnosis(start, end, 0, ANY_AGE, sex, row.groups, staffOnly, clientCode);
            for (int i = 0; i < ages.size(); i++) {
                v[i + 2] = statistics.countBlanksByDiagnosis(start, end, ages.get(i)[0], ages.get(i)[1], sex, row.groups,
                        staffOnly, clientCode);
            }
        }
    }

    void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Shows the counted form in the preview window.
     */
    public void exportReport(String interval) {
        PreviewManager preview = new PreviewManager(new ProgramOptions().getFile("FORMA16"));
        preview.setText("INTERVAL", interval);
        for (Map.Entry<String, List<String>> column : columns().entrySet()) {
            preview.setTextList(column.getKey(), column.getValue());
        }
        preview.setNormScale();
        preview.getFrameTuning().setState(JFrame.NORMAL);
        preview.getFrameTuning().setSize(new Dimension(1100, 600));
        SUtil.setCenter(preview.getFrameTuning());
        preview.start();
    }

    /**
     * Writes the counted form into the file, a copy of the 16VN.XLS template; the lines start at
     * sheet row 8, the interval goes to row 3.
     */
    public void writeToFile(File file) {
        ExcelWriter writer = new ExcelWriter(frame, file);
        // Line i of each column goes to sheet row 8+i, so the line numbered 05 (index 4) lands on
        // row 12.
        writer.writeCell("INTERVAL", 3, intervalText());
        for (Map.Entry<String, List<String>> column : columns().entrySet()) {
            for (int i = 0; i < column.getValue().size(); i++) {
                writer.writeCell(column.getKey(), 8 + i, column.getValue().get(i));
            }
        }
        writer.close();
    }

    private String intervalText() {
        // Dates follow the default locale's medium format.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return "за период с " + df.format(start) + " по " + df.format(end);
    }

    /**
     * The sheet columns, keyed as ExcelWriter maps them, one entry per line.
     */
    private Map<String, List<String>> columns() {
        Map<String, List<String>> columns = new LinkedHashMap<String, List<String>>();
        // The order matters: from index 4 the keys line up with a row's values, ITEM_DAYS for
        // v[0], ITEM_CASE for v[1], then one key per age band.
        List<String> keys = new ArrayList<String>(Arrays.asList("ITEM_DIAGNOSIS", "ITEM_KOD_DIAGNOSIS", "ITEM_SEX", "ITEM_NUMBER",
                "ITEM_DAYS", "ITEM_CASE"));
        for (String age : ageNames) {
            // The band text is used as is, so "15-19" gives ITEM_15-19, and band names must match
            // the sheet's keys.
            keys.add("ITEM_" + age);
        }
        for (String key : keys) {
            columns.put(key, new ArrayList<String>());
        }
        int line = 1;
        for (Row row : rows) {
            for (int sex = 1; sex <= 2; sex++) {
                // Name and code appear only on the men's line; the women's line leaves them blank.
                columns.get("ITEM_DIAGNOSIS").add(sex == 1 ? row.name : "");
                columns.get("ITEM_KOD_DIAGNOSIS").add(sex == 1 ? row.kod : "");
                columns.get("ITEM_SEX").add(sex == 1 ? "м" : "ж");
                // Lines are numbered across rows and sexes, so row 1 gives 01 and 02 and row 2
                // gives 03 and 04.
                columns.get("ITEM_NUMBER").add(String.format("%02d", line++));
                int[] v = row.values[sex - 1];
                for (int i = 0; i < v.length; i++) {
                    columns.get(keys.get(i + 4)).add(Integer.toString(v[i]));
                }
            }
        }
        return columns;
    }

    /**
     * Reads the age bands ("15-19", or "60" for 60 and older) and the rows of the form.
     */
    private boolean readForm() {
        ProgramOptions options = new ProgramOptions();
        try {
            ages = new ArrayList<int[]>();
            ageNames = new ArrayList<String>();
            for (String line : Files.readAllLines(options.getFile("FORMA16_AGES").toPath(), StandardCharsets.UTF_8)) {
                // Blank lines are skipped; every other line is a band, and a malformed one fails
                // the whole read.
                if (!line.trim().isEmpty()) {
                    String[] band = line.trim().split("-");
                    ageNames.add(line.trim());
                    // A single number is an open band, so "60" becomes 60 to 999.
                    ages.add(new int[] {Integer.parseInt(band[0]), band.length > 1 ? Integer.parseInt(band[1]) : ANY_AGE});
                }
            }
            rows = new ArrayList<Row>();
            // This takes every row element in document order, at any depth.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(options.getFile("FORMA16_4"))
                    .getElementsByTagName("row");
            for (int i = 0; i < nodes.getLength(); i++) {
                rows.add(new Row((Element) nodes.item(i), ages.size()));
            }
            return true;
        } catch (Exception ex) {
            Logger.getLogger("zenvator.Forma16Report").log(Level.SEVERE, null, ex);
            SUtil.Msgbox(frame, "Ошибка чтения описания формы 16-ВН (res/forma16_4.xml, res/forma16ages.txt)");
            return false;
        }
    }

    /**
     * The client code as the case journal takes it: none without a server connection.
     */
    private Integer findClientCode() {
        if (!new ConnectionSettings().isServerUsed()) {
            return null;
        }
        PassKeeper passKeeper = PassKeeper.getInstance();
        if (passKeeper.isAdmin()) {
            // Admins get the code through ClientCodeLookup; other users take CLIENT_CODE from
            // their user properties.
            return ClientCodeLookup.findClientCode(passKeeper.getClientCode());
        }
        // A missing or non-numeric CLIENT_CODE throws NumberFormatException.
        return Integer.parseInt(new ProgramOptions().getUserProperties().getProperty("CLIENT_CODE"));
    }

    /**
     * A row of the form: its figures per sex are days, cases, then cases per age band.
     */
    static class Row {
        final String id;
        final String name;
        final String kod;
        final List<String> groups;
        final String cause;
        final List<String> sum;
        final int[][] values;

        Row(Element e, int bands) {
            id = e.getAttribute("id");
            name = e.getAttribute("name");
            kod = e.getAttribute("kod");
            // kod doubles as the group list and is split on commas with optional spaces, so "X, Y"
            // gives X and Y.
            groups = Arrays.asList(kod.split(",\\s*"));
            cause = e.hasAttribute("cause") ? e.getAttribute("cause") : null;
            // countLine checks sum before cause, so a row with both is counted as a sum.
            sum = e.hasAttribute("sum") ? Arrays.asList(e.getAttribute("sum").split(",\\s*")) : null;
            // There are two sexes, each with days, cases and one slot per band, so 5 bands give
            // int[2][7].
            values = new int[2][bands + 2];
        }
    }
}
