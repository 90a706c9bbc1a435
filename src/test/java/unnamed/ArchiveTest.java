/*
 * Saves two blanks in a fresh test database, one of them with a closed case, and exports them to a
 * temporary .dbr file. The database is then recreated and the same file imported twice. Each
 * controller runs on its own thread because its modal dialogs block. DialogDriver answers those
 * dialogs in the order they appear, and the test joins the thread before checking. The second
 * import reports 0 imported, so blanks already present are not added again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;

/**
 * «Экспорт...» and «Импорт...» of .dbr files through ExportController and ImportController, from
 * one test database into another.
 */
public class ArchiveTest {

    @Test
    public void exportedBlanksWithCasesAreImportedOnceIntoAnotherDatabase() throws Exception {
        TestDb.create();
        Blank blank = ExcelExportTest.blank("200000000001", "СИДОРОВ", 12);
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setKodDiagnosis("J06.9");
        caseDisease.setDays(5);
        blank.setCaseDisease(caseDisease);
        new BlankDao().saveOrUpdateBlank(blank);
        // The count of 2 in the import summary shows this blank also reaches the export.
        ExcelExportTest.blank("200000000002", "ОРЛОВ", 13);
        File file = new File(Files.createTempDirectory("dbr").toFile(), "dump.dbr");

        final ExportController export = new ExportController(null);
        // showDialog blocks on modal dialogs, so it runs off the test thread while DialogDriver
        // answers them.
        Thread job = new Thread(export::showDialog);
        job.start();
        // Steps in order: pick "год" (year) and OK, choose the file, then close the result
        // message; index 2 is that message.
        List<String> answers = DialogDriver.work(ExcelExportTest.click("год", "OK"),
                ExcelExportTest.choose(file), ExcelExportTest.click("OK")).get();
        job.join();
        assertEquals("<html>успешно произведен экспорт данных в файл</html>", answers.get(2));

        // Recreating empties the database, so the import below fills a new one.
        TestDb.create();
        assertEquals("<html>Всего записей в выгрузке - <strong>2</strong>. <p></p>Импортировано в базу данных - <strong>2</strong>.</html>",
                importFile(file));
        assertEquals("СИДОРОВ", new BlankDao().findBlankByNumber("200000000001").getSurname());
        assertEquals("J06.9", new BlankDao().findBlankByNumber("200000000001").getCaseDisease().getKodDiagnosis());
        assertEquals("ОРЛОВ", new BlankDao().findBlankByNumber("200000000002").getSurname());

        // The same file again: 2 records read, 0 imported.
        assertEquals("<html>Всего записей в выгрузке - <strong>2</strong>. <p></p>Импортировано в базу данных - <strong>0</strong>.</html>",
                importFile(file));
    }

    /** Gives the import's summary message. */
    private static String importFile(File file) throws Exception {
        // Answers: index 0 is the file chooser, index 1 the summary returned, index 2 the success
        // message.
        Thread job = new Thread(new ImportController(null)::runImport);
        job.start();
        List<String> answers = DialogDriver.work(ExcelExportTest.choose(file), ExcelExportTest.click("OK"),
                ExcelExportTest.click("OK")).get();
        job.join();
        assertEquals("<html>успешно произведен импорт данных</html>", answers.get(2));
        return answers.get(1);
    }
}
