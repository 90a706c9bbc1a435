/*
 * Copies an Excel template into a new output workbook with jxl and writes text cells into it. The
 * constructor opens the input with Russian locale settings, creates the writable copy, and builds
 * a default bordered, centred Times 10 format. Callers then pick a sheet with setSheet before
 * calling getCell or writeCell, may swap the format, and finish with save, which writes and closes
 * both workbooks. Write errors are logged, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import jxl.Cell;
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

public class ExcelWorkbook {

    private Workbook inputWorkbook = null;
    private WritableWorkbook outputWorkbook = null;
    private WritableSheet sheet = null;
    private WritableCellFormat cellFormat = null;

    public ExcelWorkbook(JFrame parentFrame, File fin, File fout) {
        WorkbookSettings settings = new WorkbookSettings();
        settings.setLocale(new Locale("ru", "RU"));
        try {
            inputWorkbook = Workbook.getWorkbook(fin, settings);
            outputWorkbook = Workbook.createWorkbook(fout, inputWorkbook);
        } catch (BiffException | IOException ex) {
            Logger.getLogger(ExcelWorkbook.class.getName()).log(Level.SEVERE, getClass().getName(), ex);
            SUtil.Msgbox(parentFrame, "Ошибка создание Excel файла");
        }
        WritableFont font = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD);
        cellFormat = new WritableCellFormat(font);
        try {
            cellFormat.setAlignment(Alignment.CENTRE);
            cellFormat.setVerticalAlignment(VerticalAlignment.BOTTOM);
            cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException ex) {
            Logger.getLogger(ExcelWorkbook.class.getName()).log(Level.SEVERE, getClass().getName(), ex);
        }
    }

    /**
     * Takes 1-based indexes, column first as in jxl: (1,1) is A1 and (2,1) is B1.
     */
    public Cell getCell(int column, int row) {
        return sheet.getCell(column - 1, row - 1);
    }

    public void setSheet(String name) {
        // Selects the sheet by name in the output copy; sheet stays null until this is called.
        sheet = outputWorkbook.getSheet(name);
    }

    public void setCellFormat(WritableCellFormat cellFormat) {
        this.cellFormat = cellFormat;
    }

    public void writeCell(int column, int row, String text) {
        // Converts 1-based indexes to jxl's 0-based ones, so (3,5) lands in C5; the current
        // cellFormat is bound to the label, so a format set later does not change cells already
        // written.
        Label label = new Label(column - 1, row - 1, text, cellFormat);
        try {
            sheet.addCell(label);
        } catch (RowsExceededException ex) {
            Logger.getLogger(ExcelWorkbook.class.getName()).log(Level.SEVERE, getClass().getName(), ex);
        } catch (WriteException ex) {
            Logger.getLogger(ExcelWorkbook.class.getName()).log(Level.SEVERE, getClass().getName(), ex);
        }
    }

    /**
     * The output must be written before it is closed. Both workbooks are closed even when writing
     * fails.
     */
    public void save() {
        try {
            try {
                outputWorkbook.write();
            } finally {
                outputWorkbook.close();
                inputWorkbook.close();
            }
        } catch (WriteException ex) {
            Logger.getLogger(ExcelWorkbook.class.getName()).log(Level.SEVERE, getClass().getName(), ex);
        } catch (IOException ex) {
            Logger.getLogger(ExcelWorkbook.class.getName()).log(Level.SEVERE, getClass().getName(), ex);
        }
    }

}
