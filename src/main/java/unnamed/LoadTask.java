package unnamed;

import zenvator.utilities.HibernateUtil;

import java.util.List;

import javax.swing.SwingUtilities;

import org.hibernate.Session;
import org.hibernate.Transaction;

import ru.medsoftpro.util.table.PanelWithTable;

class LoadTask implements Runnable{

    final PanelWithTable pt;
    final String query;
    final TableLoader prot;

    LoadTask(TableLoader prot, PanelWithTable pt, String query) {
        this.prot=prot;
        this.pt = pt;
        this.query = query;
    }

    @Override
    public void run() {
       //очистка таблицы
       SwingUtilities.invokeLater(new ClearTableTask(this));       
       // The first page uses firstBatchSize and later pages use batchSize. With 32 and 300, pages
       // start at offsets 0, 32 and 332.
       int batchSize=prot.firstBatchSize;
       int first=0;
       Session s=HibernateUtil.openSession();
       Transaction t=s.beginTransaction();
       try {
        while(true){
            // Cancellation is seen only between pages. The flag is reset here so the next load
            // starts with it unset.
            if(prot.cancelRequested){prot.cancelRequested=false; break;}
            List list=s.createQuery(this.query).setFirstResult(first).setMaxResults(batchSize).list();
            if(list.isEmpty()) break;
            
            //вставка в таблицу
            SwingUtilities.invokeLater(new InsertRowsTask(this,list));
            
            first+=batchSize;
            batchSize=prot.batchSize;
        }
        t.commit();
       } catch (RuntimeException ex) {
           // a failed page: its transaction and the session are not left open
           t.rollback();
           throw ex;
       } finally {
        if(prot.closeSessionAfter)HibernateUtil.closeSession();
       }
        if(prot.onFinished!=null)prot.onFinished.action(null);
    }
}
