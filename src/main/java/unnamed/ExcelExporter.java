/*
 * Fills a copy of a spreadsheet template with one row per Blank record, using the jxl library. The
 * constructor opens the template, creates the output workbook from it and picks the sheet.
 * writeInterval puts the period caption in one cell and writeRow fills one table row per blank.
 * save must come last, because it writes and closes both workbooks. Every cell write goes through
 * writeCell, which logs and swallows write errors, so a bad cell leaves a gap instead of stopping
 * the row.
 */
package unnamed;

import zenvator.entity.Blank;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ru.medsoftpro.util.SUtil;

public class ExcelExporter {

    private Workbook workbook = null;
    private WritableWorkbook writableWorkbook = null;
    private WritableSheet sheet = null;
    /**
     * The path is relative, so it is resolved against the process working directory.
     */
    private final String templatePath = "res/RegisterTemplate.xls";
    /**
     * Set only by the constructor, when the template can't be read or the output workbook can't be
     * created.
     */
    private boolean failed = false;

    public ExcelExporter(JFrame owner, File output) {
        File input = new File(templatePath);
        WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(new Locale("ru", "RU"));
        try {
            workbook = Workbook.getWorkbook(input, ws);
            // createWorkbook copies the template's contents into a new writable workbook bound to
            // output, and the template file itself stays unchanged.
            writableWorkbook = Workbook.createWorkbook(output, workbook);
            sheet = writableWorkbook.getSheet("Лист1");
        } catch (BiffException | IOException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
            // Either error marks the exporter as failed; callers should check isFailed() before
            // writing rows.
            failed = true;
        }
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Null text becomes an empty label, so each call writes a cell with the given format. Write
     * errors are logged and ignored: that cell stays unwritten, and later cells are still added.
     */
    private void writeCell(int column, int row, String text, WritableCellFormat format) {
        String value = "";
        if (text != null) {
            value = text;
        }
        Label label = new Label(column, row, value, format);
        try {
            sheet.addCell(label);
        } catch (RowsExceededException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
        } catch (WriteException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
        }
    }

    /**
     * Errors from writing or closing are only logged, so callers get no signal that the file may
     * be incomplete.
     */
    public void save() {
        try {
            // The data must be written before close; closing the source workbook last releases the
            // template file. Both are closed even when the write fails.
            try {
                writableWorkbook.write();
            } finally {
                writableWorkbook.close();
                workbook.close();
            }
        } catch (WriteException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
        } catch (IOException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
        }
    }

    /**
     * Column 1 and row 1 are zero-based jxl coordinates, so the caption lands in cell B2, after a
     * fixed label prefix.
     */
    public void writeInterval(String interval) {
        WritableFont wf = new WritableFont(WritableFont.TIMES, 11, WritableFont.NO_BOLD);
        WritableCellFormat format = new WritableCellFormat(wf);
        try {
            format.setAlignment(Alignment.LEFT);
            format.setVerticalAlignment(VerticalAlignment.BOTTOM);
            format.setBorder(Border.NONE, BorderLineStyle.THIN);
        } catch (WriteException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
        }
        writeCell(1, 1, "Интервал: " + interval, format);
    }

    /**
     * rowNumber is zero-based and data starts at sheet row 6, the seventh row. For example,
     * rowNumber 0 goes to row 6 and its number column shows 1. A null blank writes nothing at all.
     */
    public void writeRow(int rowNumber, Blank blank) {
        int currRow = 6 + rowNumber;
        WritableFont wf = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD);
        WritableCellFormat format = new WritableCellFormat(wf);
        try {
            format.setAlignment(Alignment.LEFT);
            format.setVerticalAlignment(VerticalAlignment.BOTTOM);
            format.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException ex) {
            Logger.getLogger("zenvator.PanelSickList.excelExport.ExcelTable").log(Level.SEVERE, this.getClass().getName(), ex);
        }

        if (blank != null) {
            writeCell(0, currRow, Integer.toString(rowNumber + 1), format);
            writeCell(1, currRow, blank.getNumberSickList(), format);
            writeCell(2, currRow, blank.getNumber(), format);
            writeCell(3, currRow, blank.getSurname(), format);
            writeCell(4, currRow, blank.getName(), format);
            writeCell(5, currRow, blank.getPatronymic(), format);

            // Age needs both dates. If either is missing, the column is written empty, so the
            // bordered cell still exists.
            if (blank.getDateGive() != null && blank.getDateBirth() != null) {
                int age = TextUtils.getYearsBetween(blank.getDateBirth(), blank.getDateGive());
                writeCell(6, currRow, Integer.toString(age), format);
            } else {
                writeCell(6, currRow, "", format);
            }

            writeCell(7, currRow, blank.getAdress(), format);
            writeCell(8, currRow, workPlaceText(blank), format);

            String disCase = blank.getCaseDisability();
            // A one-character case code is padded to two, so "5" becomes "05"; a null code is
            // written as an empty cell.
            if (disCase != null && disCase.length() == 1) {
                disCase = "0" + disCase;
            }
            writeCell(9, currRow, disCase, format);

            writeCell(10, currRow, blank.getDoctor(), format);
            writeCell(11, currRow, formatDate(blank.getDisabilityBegin1()), format);

            // The end date comes from TextUtils and may be null; in that case columns 12 and 13
            // are both written empty.
            Date end = TextUtils.getDisabilityEndDate(blank);
            writeCell(12, currRow, formatDate(end), format);
            if (blank.getDisabilityBegin1() != null && end != null) {
                // The day count is inclusive: one is added to the SUtil difference, so a
                // difference of 9 is shown as 10. The long is narrowed to int for display.
                long days = SUtil.getDaysBetweenDate(blank.getDisabilityBegin1(), end) + 1;
                writeCell(13, currRow, Integer.toString((int)days), format);
            } else {
                writeCell(13, currRow, "", format);
            }
        }
    }

    private String workPlaceText(Blank blank) {
        String ret = "";
        // Employment type 7 replaces the workplace text, and type 3 marks it as a second job; a
        // null workplace yields "(по совместительству)" alone.
        if (TextUtils.getPlaceCode(blank) == 7) {
            ret = "на учете в службе занятости";
        } else if (TextUtils.getPlaceCode(blank) == 3) {
            ret = (blank.getWorkPlace() == null ? "" : blank.getWorkPlace() + " ") + "(по совместительству)";
        } else {
            // Any other code returns the workplace as stored; it may be null, and writeCell then
            // writes an empty cell.
            ret = blank.getWorkPlace();
        }
        return ret;
    }

    /**
     * Uses the default-style date format of the JVM's default locale, and a null date gives an
     * empty string.
     */
    private String formatDate(Date d) {
        DateFormat format = DateFormat.getDateInstance();
        String ret;
        if (d == null) {
            ret = "";
        } else {
            ret = format.format(d);
        }
        return ret;
    }

}
