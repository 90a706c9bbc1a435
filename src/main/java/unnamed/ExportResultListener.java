/*
 * Handles the finish code of an export run for JournalExcelExporter. On interruption it hides the
 * exporter's dialog and reports it. On completion it saves the writer first, then hides the dialog
 * and offers to open the file.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class ExportResultListener implements InterformListener {

    final JournalExcelExporter exporter;

    ExportResultListener(JournalExcelExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public void action(Object actionParameter) {
        // The parameter must be an Integer. Codes other than 1 and 2 fall through both branches
        // and do nothing.
        int state = ((Integer)actionParameter).intValue();
        // 2 - прервано пользователем, 1 - завершено
        if (state == 2) {
            exporter.dialog.setVisible(false);
            SUtil.Msgbox(exporter.owner, "операция прервана пользователем");
        } else if (state == 1) {
            exporter.writer.save();
            exporter.dialog.setVisible(false);
            int result = SUtil.Msgbox(exporter.owner, "Данные экспортированы в файл успешно. Открыть файл?", "Информация", 4, new String[] {"ОК", "Отмена"});
            if (result == 1) {
                exporter.openExportedFile();
            }
        }
    }

}
