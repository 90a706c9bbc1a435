/*
 * Runs the Excel export once the filter dialog confirms. It loads the sick lists that match the
 * dialog's dates and filters, asks for a target file, opens an ExcelExporter on it and writes the
 * period heading. It then hands the rows to an ExcelExportProcess, which a ProgressController
 * drives. State passes through the exporter's dialog, file and writer fields, and later steps read
 * what earlier steps stored there.
 */
package unnamed;

import zenvator.options.admin.PassKeeper;

import java.util.Date;
import java.util.List;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.progressBar.ProgressController;

class ExportStartListener implements InterformListener {
    final JournalExcelExporter exporter;

    ExportStartListener(JournalExcelExporter exporter) {
        this.exporter = exporter;
    }

    public void action(Object obj) {
        final List list = loadSelectedRecords();
        // A null or empty result stops here with a message, before any file dialog opens or any
        // file is created.
        if (list == null || list.size() < 1) {
            String message = "Выбранный интервал не содержит ни одной записи";

            SUtil.Msgbox(exporter.owner, message);

            return;
        }

        // chooseExportFile returns null when the user cancels, declines an overwrite or picks a
        // file that is in use; nothing further happens then.
        exporter.file = exporter.chooseExportFile();
        if (exporter.file == null) {
            return;
        }

        exporter.writer = new ExcelExporter(exporter.owner, exporter.file);

        if (exporter.writer.isFailed()) {
            String message = "Ошибка при создании excel-файла";
            SUtil.Msgbox(exporter.owner, message);

            return;
        }

        // The heading is written on this thread before the progress-controlled process is started
        // with the same writer and file.
        exporter.writer.writeInterval(exporter.dialog.getPeriodDescription());
        ExcelExportProcess process = new ExcelExportProcess(exporter.writer, exporter.file, list);
        ProgressController controller = new ProgressController(exporter.owner, new ExportResultListener(exporter));
        controller.start(process);
    }

    private List loadSelectedRecords() {
        ConnectionSettings settings = new ConnectionSettings();
        // clientCode stays null when no server is used. Admins get it by looking up the PassKeeper
        // code. Other users get it by parsing the CLIENT_CODE user property, and parseInt throws
        // if that property is missing or not numeric.
        Integer clientCode = null;

        if (settings.isServerUsed()) {
            PassKeeper keeper = PassKeeper.getInstance();
            if (keeper.isAdmin()) {
                clientCode = ClientCodeLookup.findClientCode(keeper.getClientCode());
            } else {
                ProgramOptions programOptions = new ProgramOptions();
                clientCode = Integer.parseInt(programOptions.getUserProperties().getProperty("CLIENT_CODE"));
            }
        }

        Date starting = exporter.dialog.getStartDate();
        Date finishing = exporter.dialog.getEndDate();
        Boolean closedState = exporter.dialog.getStateFilter();
        Boolean spoiledFilterValue = exporter.dialog.getSpoiledFilter();
        Boolean sourceFilterValue = exporter.dialog.getSourceFilter();
        BlankDao dao = new BlankDao();
        return dao.findSickListsByFilter(starting, finishing, closedState, spoiledFilterValue, sourceFilterValue, clientCode);
    }
}
