/*
 * Builds the register of spoiled sick-leave blanks in two forms: an Excel file written from a
 * template, or an on-screen preview filled from a template file. Both exportReport and showPreview
 * start by wrapping the given list in BlankReportColumns and calling populate, then read the same
 * ten per-row columns and three totals from it. Each also takes the hospital name, OGRN and INN
 * from the user properties. During export, styleCell and copyCellFormat each hand a format to the
 * workbook before the writes that follow them.
 */
package unnamed;

import java.awt.Dimension;
import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.CellFormat;
import jxl.format.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

import ru.medsoftpro.report.PreviewManager;
import ru.medsoftpro.util.SUtil;

public class BadLnReportBuilder
{

    /**
     * The preview template comes from the program options key "BAD_LN". firstRow is fixed at 21,
     * the sheet row where the data rows begin.
     */
    public BadLnReportBuilder(JFrame jframe)
    {
        templateFile = (new ProgramOptions()).getFile("BAD_LN");
        firstRow = 21;
        frame = jframe;
        preview = new PreviewManager(templateFile);
    }

    /**
     * Nothing is written if the save dialog returns null. The workbook is opened from templatePath
     * resolved under the user.dir property, not from templateFile, and is then filled on sheet
     * "Лист1".
     */
    public void exportReport(List list)
    {
        ExcelFileHandler fileHandler = new ExcelFileHandler(frame);
        File file = fileHandler.chooseSaveFile();
        if(file == null)
        {
            return;
        }
        File template = new File(System.getProperty("user.dir"), templatePath);
        ExcelWorkbook excelworkbook = new ExcelWorkbook(frame, template, file);
        excelworkbook.setSheet("Лист1");
        styleCell(excelworkbook, 2, 4);
        BlankReportColumns blankreportcolumns = new BlankReportColumns(list);
        blankreportcolumns.populate();
        // Entry i goes to sheet row firstRow + i, so with firstRow 21 the third entry (i = 2)
        // lands on row 23. The format switches to left-aligned before the doctor column and back
        // to centred before the remaining columns.
        for(int i = 0; i < list.size(); i++)
        {
            excelworkbook.writeCell(1, firstRow + i, (String)blankreportcolumns.getRowNumbers().get(i));
            excelworkbook.writeCell(2, firstRow + i, (String)blankreportcolumns.getDates().get(i));
            styleCell(excelworkbook, 2, 3);
            excelworkbook.writeCell(3, firstRow + i, (String)blankreportcolumns.getDoctors().get(i));
            styleCell(excelworkbook, 2, 4);
            excelworkbook.writeCell(4, firstRow + i, (String)blankreportcolumns.getUnits().get(i));
            excelworkbook.writeCell(5, firstRow + i, (String)blankreportcolumns.getRemarks().get(i));
            excelworkbook.writeCell(6, firstRow + i, (String)blankreportcolumns.getValidNumbers().get(i));
            excelworkbook.writeCell(7, firstRow + i, (String)blankreportcolumns.getValidFlags().get(i));
            excelworkbook.writeCell(8, firstRow + i, (String)blankreportcolumns.getNotes().get(i));
            excelworkbook.writeCell(9, firstRow + i, (String)blankreportcolumns.getInvalidNumbers().get(i));
            excelworkbook.writeCell(10, firstRow + i, (String)blankreportcolumns.getInvalidFlags().get(i));
        }

        // Writes a blank cell in columns 1 to 10 of the totals row, which follows the last data
        // row. For example, five entries fill rows 21 to 25, so the totals row is 26.
        for(int j = 1; j <= 10; j++)
        {
            excelworkbook.writeCell(j, firstRow + list.size(), " ");
        }

        Properties properties = (new ProgramOptions()).getUserProperties();
        // Takes the existing format of cell (1, 13) before the hospital details are written into
        // row 13 at columns 1, 6 and 9. A missing property is written as an empty string.
        copyCellFormat(excelworkbook, 1, 13);
        excelworkbook.writeCell(1, 13, properties.getProperty("HOSPITAL_NAME", ""));
        excelworkbook.writeCell(6, 13, properties.getProperty("HOSPITAL_OGRN", ""));
        excelworkbook.writeCell(9, 13, properties.getProperty("HOSPITAL_INN", ""));
        // The "ИТОГО" label in column 3 is bold and left-aligned. The three counts in columns 4, 7
        // and 10 are bold and centred.
        styleCell(excelworkbook, 1, 3);
        excelworkbook.writeCell(3, firstRow + list.size(), "ИТОГО");
        styleCell(excelworkbook, 1, 4);
        excelworkbook.writeCell(4, firstRow + list.size(), Integer.toString(blankreportcolumns.getRowCount()));
        excelworkbook.writeCell(7, firstRow + list.size(), Integer.toString(blankreportcolumns.getValidCount()));
        excelworkbook.writeCell(10, firstRow + list.size(), Integer.toString(blankreportcolumns.getInvalidCount()));
        // The file is saved first, and only then is it opened in Excel.
        excelworkbook.save();
        fileHandler.openInExcel(file);
    }

    /**
     * If the cell has no format, nothing is passed to the workbook, so the format set by the
     * previous call stays in force.
     */
    private void copyCellFormat(ExcelWorkbook workbook, int column, int row) {
        CellFormat wcf = workbook.getCell(column, row).getCellFormat();
        if(wcf != null) {
            workbook.setCellFormat(new WritableCellFormat(wcf));
        }
    }

    /**
     * Style 1 gives bold Tahoma 10 and any other style gives plain Tahoma 10. Alignment 4 centres
     * and 3 left-aligns; any other value keeps the default horizontal alignment. Every format gets
     * vertical centring and thin borders. A WriteException is only logged, and the format is still
     * passed to the workbook.
     */
    private void styleCell(ExcelWorkbook workbook, int style, int alignment)
    {
        WritableFont writablefont = new WritableFont(WritableFont.TAHOMA, 10, WritableFont.NO_BOLD);
        if(style == 1)
        {
            writablefont = new WritableFont(WritableFont.TAHOMA, 10, WritableFont.BOLD);
        }
        WritableCellFormat writablecellformat = new WritableCellFormat(writablefont);
        try
        {
            if(alignment == 4)
            {
                writablecellformat.setAlignment(Alignment.CENTRE);
            } else
            if(alignment == 3)
            {
                writablecellformat.setAlignment(Alignment.LEFT);
            }
            writablecellformat.setVerticalAlignment(VerticalAlignment.CENTRE);
            writablecellformat.setBorder(Border.ALL, BorderLineStyle.THIN);
            writablecellformat.setBorder(Border.BOTTOM, BorderLineStyle.THIN);
        }
        catch(WriteException writeexception)
        {
            Logger.getLogger(BadLnReportBuilder.class.getName()).log(Level.SEVERE, getClass().getName(), writeexception);
        }
        workbook.setCellFormat(writablecellformat);
    }


    /**
     * Fills the preview's named fields with the same columns the export writes. For example,
     * getValidNumbers goes to "BAD_NUM" here and to column 6 in the export. The totals and
     * hospital details follow, and the window opens last.
     */
    public void showPreview(List list)
    {
        BlankReportColumns blankreportcolumns = new BlankReportColumns(list);
        blankreportcolumns.populate();
        preview.setTextList("NUMBER", blankreportcolumns.getRowNumbers());
        preview.setTextList("DATE", blankreportcolumns.getDates());
        preview.setTextList("SURNAME", blankreportcolumns.getDoctors());
        preview.setTextList("COUNT_BLANK", blankreportcolumns.getUnits());
        preview.setTextList("BAD_SER", blankreportcolumns.getRemarks());
        preview.setTextList("BAD_NUM", blankreportcolumns.getValidNumbers());
        preview.setTextList("BAD_COUNT", blankreportcolumns.getValidFlags());
        preview.setTextList("LOST_SER", blankreportcolumns.getNotes());
        preview.setTextList("LOST_NUM", blankreportcolumns.getInvalidNumbers());
        preview.setTextList("LOST_COUNT", blankreportcolumns.getInvalidFlags());
        preview.setText("TOTAL_COUNT", Integer.toString(blankreportcolumns.getRowCount()));
        preview.setText("TOTAL_BAD_COUNT", Integer.toString(blankreportcolumns.getValidCount()));
        preview.setText("TOTAL_LOST_COUNT", Integer.toString(blankreportcolumns.getInvalidCount()));
        Properties properties = (new ProgramOptions()).getUserProperties();
        preview.setText("HOSPITAL", properties.getProperty("HOSPITAL_NAME", ""));
        preview.setText("OGRN", properties.getProperty("HOSPITAL_OGRN", ""));
        preview.setText("INN", properties.getProperty("HOSPITAL_INN", ""));
        showPreviewWindow();
    }

    /**
     * The preview frame is set to normal scale, restored from any minimised state, sized to 1100
     * by 600 and centred before start is called.
     */
    private void showPreviewWindow()
    {
        preview.setNormScale();
        preview.getFrameTuning().setState(JFrame.NORMAL);
        preview.getFrameTuning().setSize(new Dimension(1100, 600));
        SUtil.setCenter(preview.getFrameTuning());
        preview.start();
    }

    private final PreviewManager preview;
    private final File templateFile;
    /**
     * Resolved against the user.dir system property when the export opens its template.
     */
    private final String templatePath = "res/bad_ln.xls";
    private final String fileName = "bad_ln.xls";
    private final int firstRow;
    private final JFrame frame;
}
