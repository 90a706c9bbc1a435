package unnamed;

import java.io.File;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

/**
 * Handles the end of an export to the given file: code 10 writes the form into it and offers to
 * open it, code 12 reports a cancel.
 */
class ExportDoneListener implements InterformListener {

    ExportDoneListener(CaseJournalPanel caseJournalPanel, File file) {
        owner = caseJournalPanel;
        exportFile = file;
    }

    @Override
    public void action(Object obj) {
        int code = Integer.parseInt(obj.toString());
        if (code == 10) {
            owner.exporter.writeToFile(exportFile);
            // Option 4 with the two button labels asks whether to open the file; the answer is
            // 1-based, so 1 is "ОК".
            int answer = SUtil.Msgbox(owner.frame, "Данные экспортированы в файл успешно. Открыть файл?", "Информация", 4, new String[] {
                "ОК", "Отмена"
            });
            if (answer == 1) {
                new ExcelFileHandler(owner.frame).openInExcel(exportFile);
            }
        } else if (code == 12) {
            SUtil.Msgbox("Операция прервана пользователем");
        }
    }

    File exportFile;
    final CaseJournalPanel owner;
}
