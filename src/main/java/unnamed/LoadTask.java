/*
 * Background job that pages through a Hibernate query and feeds each page into a table panel. It
 * first queues a table clear on the Swing event queue. It then fetches pages in one session and
 * transaction and queues an InsertRowsTask for each non-empty page. Because invokeLater keeps
 * order, the clear runs before any insert. Loading stops at the first empty page or as soon as the
 * loader's cancelRequested flag is seen.
 */
package unnamed;

import zenvator.utilities.HibernateUtil;

import java.util.List;

import javax.swing.SwingUtilities;

import org.hibernate.Session;
import org.hibernate.Transaction;

import ru.medsoftpro.util.table.PanelWithTable;

class LoadTask implements Runnable{

    final PanelWithTable panel;
    final String query;
    final TableLoader loader;

    LoadTask(TableLoader loader, PanelWithTable panel, String query) {
        this.loader=loader;
        this.panel = panel;
        this.query = query;
    }

    @Override
    public void run() {
       //очистка таблицы
       SwingUtilities.invokeLater(new ClearTableTask(this));       
       // Only the first page uses firstBatchSize. With 32 and 300, the offsets are 0, 32, 332,
       // 632, and so on.
       int batchSize=loader.firstBatchSize;
       int first=0;
       Session s=HibernateUtil.openSession();
       Transaction t=s.beginTransaction();
       try {
        while(true){
            // The flag is checked before each query, so a page that was already fetched is still
            // queued. The flag is cleared here so that the next load does not start cancelled.
            if(loader.cancelRequested){loader.cancelRequested=false; break;}
            List list=s.createQuery(this.query).setFirstResult(first).setMaxResults(batchSize).list();
            // If the query has no rows at all, the table simply stays cleared.
            if(list.isEmpty()) break;
            
            //вставка в таблицу
            SwingUtilities.invokeLater(new InsertRowsTask(this,list));
            
            first+=batchSize;
            batchSize=loader.batchSize;
        }
        t.commit();
       } catch (RuntimeException ex) {
           // a failed page: its transaction and the session are not left open
           t.rollback();
           throw ex;
       } finally {
        // Runs after success, cancel and failure alike, but closes the session only when
        // closeSessionAfter is set.
        if(loader.closeSessionAfter)HibernateUtil.closeSession();
       }
        // Reached only when no exception escaped. It can fire before the queued inserts have run
        // on the event thread.
        if(loader.onFinished!=null)loader.onFinished.action(null);
    }
}
