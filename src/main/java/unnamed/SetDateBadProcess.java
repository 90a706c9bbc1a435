/*
 * Fills in dateBad on journal rows that lack it, as a progress-tracked job. For each such row the
 * Blank is loaded and BlankDao.findPreviousDateGive is asked for a date, which is saved on the
 * Blank and set on the row object. That row object is the one the journal table shows, and rows
 * for which no date is found stay empty.
 */
package unnamed;

import zenvator.entity.BadSickListForTable;
import zenvator.entity.Blank;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ru.medsoftpro.util.progressBar.ProgressProcess;

class SetDateBadProcess extends ProgressProcess {

    private List rows;
    final BadSickListJournalPanel owner;

    public SetDateBadProcess(BadSickListJournalPanel panel, List rows) {
        super(rows.size());
        owner = panel;
        this.rows = rows;
    }

    public void startProcess() {
        BlankDao dao = new BlankDao();
        Iterator iter = rows.iterator();

        while (iter.hasNext()) {
            BadSickListForTable br = (BadSickListForTable) iter.next();
            if (br.getDateBad() == null) {
                // в строке не указана дата порчи
                Blank b = dao.findBlank(br.getId());
                Date previousDateGive = dao.findPreviousDateGive(b);
                if (previousDateGive != null) {
                    b.setDateBad(previousDateGive);
                    dao.saveOrUpdateBlank(b); // сохраним найденное значение
                    br.setDateBad(previousDateGive); // проставим
                }
            }
            // nextStep runs once per row, skipped or not, so the steps taken match the rows.size()
            // passed to the superclass.
            nextStep();
        }
    }
}
