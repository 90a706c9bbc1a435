/*
 * Fills a copy of the 16VN.XLS template with text cells through JExcelApi. The constructor opens
 * the template, creates the output workbook as its copy and picks the sheet "Лист1". Callers then
 * write cells by column number or by field name. They must finish with close, which writes the
 * workbook to the output file and releases both workbooks. Every cell shares the one format built
 * in the constructor.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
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

public class ExcelWriter {

    private Workbook readWorkbook = null;
    private WritableWorkbook writableWorkbook = null;
    private WritableSheet sheet = null;
    private WritableCellFormat cellFormat = null;
    /**
     * Maps a field name to a zero-based column index; it is filled by initFieldIndexes before the
     * workbook is opened.
     */
    private Map fieldIndexes = new HashMap();

    public ExcelWriter(JFrame owner, File output) {
        ProgramOptions options = new ProgramOptions();
        File template = options.getFile("16VN.XLS");
        this.initFieldIndexes();

        WorkbookSettings settings = new WorkbookSettings();
        settings.setLocale(new Locale("ru", "RU")); //установка локали
        try {
            readWorkbook = Workbook.getWorkbook(template, settings);
            writableWorkbook = Workbook.createWorkbook(output, readWorkbook);
            sheet = writableWorkbook.getSheet("Лист1");

        } catch (BiffException | IOException e) {
            // On failure the error is logged and shown to the user, and the fields from the failed
            // step on stay null.
            Logger.getLogger(ExcelWriter.class.getName()).log(Level.SEVERE, getClass().getName(), e);
            SUtil.Msgbox(owner, "Ошибка создание Excel файла");
        }

        //установка формата ячеек
        WritableFont font = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD);
        // Times 10 regular, centred horizontally, bottom aligned, with a thin border on all four
        // sides; setting these can throw WriteException, which is only logged.
        cellFormat = new WritableCellFormat(font);
        try {
            cellFormat.setAlignment(Alignment.CENTRE);
            cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM);
            cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            Logger.getLogger(ExcelWriter.class.getName()).log(Level.SEVERE, getClass().getName(), e);
        }

    }

    /**
     * Takes one-based column and row numbers and converts them to JExcelApi's zero-based
     * coordinates, so writeCell(1, 1, v) fills cell A1. Errors from addCell are logged, not
     * thrown.
     */
    public void writeCell(int columnCode, int row, String value) {
        Label label = new Label(columnCode - 1, row - 1, value, cellFormat);
        try {
            sheet.addCell(label);
        } catch (RowsExceededException e) {
            Logger.getLogger("dispanser.totalForm.ExcelTable").log(Level.SEVERE, getClass().getName(), e);
            
        } catch (WriteException e) {
            Logger.getLogger("dispanser.totalForm.ExcelTable").log(Level.SEVERE, getClass().getName(), e);
            
        }
    }

    /**
     * Writes into the column that fieldIndexes maps the field name to.
     */
    public void writeCell(String field, int row, String value) {
        // The map holds zero-based indexes, so one is added here and taken off again by the
        // numeric overload: "ITEM_SEX" maps to 3, becomes column code 4 and lands in column index
        // 3. A name missing from the map gives null, and unboxing it throws NullPointerException.
        writeCell((Integer) fieldIndexes.get(field) + 1, row, value);
    }

    public void close() {
        try {
            // The inner finally closes both workbooks even when write fails; the write error is
            // then logged by the outer catches.
            try {
                writableWorkbook.write();
            } finally {
                writableWorkbook.close();
                readWorkbook.close();
            }
        } catch (WriteException e) {
            Logger.getLogger(ExcelWriter.class.getName()).log(Level.SEVERE, getClass().getName(), e);
        } catch (IOException e) {
            Logger.getLogger(ExcelWriter.class.getName()).log(Level.SEVERE, getClass().getName(), e);
        }
    }

    /**
     * Indexes 5 and 6 go to ITEM_DAYS and ITEM_CASE, and the age-group fields take 7 to 16, so
     * each column from 0 to 16 is used exactly once.
     */
    private void initFieldIndexes() {
        fieldIndexes.put("INTERVAL", 0);
        fieldIndexes.put("ITEM_DIAGNOSIS", 1);
        fieldIndexes.put("ITEM_KOD_DIAGNOSIS", 2);
        fieldIndexes.put("ITEM_SEX", 3);
        fieldIndexes.put("ITEM_NUMBER", 4);
        fieldIndexes.put("ITEM_15-19", 7);
        fieldIndexes.put("ITEM_20-24", 8);
        fieldIndexes.put("ITEM_25-29", 9);
        fieldIndexes.put("ITEM_30-34", 10);
        fieldIndexes.put("ITEM_35-39", 11);
        fieldIndexes.put("ITEM_40-44", 12);
        fieldIndexes.put("ITEM_45-49", 13);
        fieldIndexes.put("ITEM_50-54", 14);
        fieldIndexes.put("ITEM_55-59", 15);
        fieldIndexes.put("ITEM_60", 16);
        fieldIndexes.put("ITEM_CASE", 6);
        fieldIndexes.put("ITEM_DAYS", 5);
    }
}
