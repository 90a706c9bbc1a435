package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.table.PanelWithTable;

public class TableLoader {
    private static TableLoader instance = null;
    private static Thread loaderThread = null;
    /**
     * Set by load and cleared by the running LoadTask once it stops, or by load after the join when
     * that task ended without seeing it.
     */
    static boolean cancelRequested=false;
    
    //параметры управляются от клиента, можно не устанавливать, в этом случае имеют значение
    //значения по умолчанию находящиеся ниже.
  public static int firstBatchSize=32;
  public static int batchSize=300;
  public static boolean closeSessionAfter=false;
  /**
   * Called on the loader thread with null, after the transaction commits.
   */
  static InterformListener onFinished=null;  

  public static void setOnFinished(InterformListener onFinished) {
        TableLoader.onFinished = onFinished;
    }

  public static void setFirstBatchSize(int firstBatchSize) {
        TableLoader.firstBatchSize = firstBatchSize;
    }
    
  public static void setBatchSize(int batchSize) {
        TableLoader.batchSize = batchSize;
    } 
    
  public static void setCloseSessionAfter(boolean closeSessionAfter) {
        TableLoader.closeSessionAfter = closeSessionAfter;
    }

    /**
     * A load that is still running is asked to stop and is joined before the new one starts. The
     * caller blocks until that load's current page query returns. If the join is interrupted, the
     * error is logged and the new load starts anyway.
     */
    public static void load(PanelWithTable panel, String query) {
        if(instance==null){instance=new TableLoader();}

        if(loaderThread==null||loaderThread.isAlive()==false){ instance.startLoading(panel,query);}
        else if(loaderThread.isAlive()){
            cancelRequested=true;
            try {loaderThread.join();} catch (InterruptedException ex) {
                Logger.getLogger(TableLoader.class.getName()).log(Level.SEVERE, null, ex);
            }
            cancelRequested=false;
            instance.startLoading(panel,query);
        }
    }
    
  
    private void startLoading(PanelWithTable panel, String query){
    loaderThread=new Thread(new LoadTask(this,panel,query));
    loaderThread.start();  
    }  
    
  
}
