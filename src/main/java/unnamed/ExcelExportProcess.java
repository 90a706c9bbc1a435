/*
 * Runs an export as a progress process. The constructor sets the step maximum to the number of
 * blanks. startProcess then writes each blank through ExcelExporter.writeRow, counting rows from
 * zero and advancing the progress once per row.
 */
package unnamed;

import zenvator.entity.Blank;

import java.io.File;
import java.util.List;

import ru.medsoftpro.util.progressBar.ProgressProcess;

public class ExcelExportProcess extends ProgressProcess {

    private List blanks;
    private boolean noBlanks;
    private ExcelExporter exporter;

    public ExcelExportProcess(ExcelExporter exporter, File output, List blanks) {
        super(1);
        this.exporter = exporter;
        this.blanks = blanks;
        if (blanks != null && blanks.size() >= 1) {
            noBlanks = false;
        } else {
            noBlanks = true;
        }
        setMax(noBlanks ? 0 : blanks.size());
    }

    public void startProcess() {
        int row = 0;
        if (noBlanks) {
            return;
        }

        for (Object item : blanks) {
            Blank blank = (Blank) item;
            exporter.writeRow(row, blank);
            row++;
            // A false result from nextStep ends the loop, and the remaining blanks are not
            // written.
            if (!nextStep()) {
                return;
            }
        }
    }

}
