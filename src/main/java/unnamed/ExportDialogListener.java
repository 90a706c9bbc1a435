/*
 * Handles the period dialog's confirm. It asks for a target file and loads the blanks for the
 * chosen dates. When any exist, it runs the export under a progress bar whose end is handled by
 * ExportProgressListener.
 */
package unnamed;

import java.util.Date;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.progressBar.ProgressController;

class ExportDialogListener implements InterformListener{

   final ExportController controller;
   ExportDialogListener(ExportController c) {
      this.controller = c;
   }

   public void action(Object param) {
      this.controller.file = controller.chooseSaveFile();
      if(controller.file == null) return;
      Date startD = this.controller.dialog.getStartDate();
      Date endD = this.controller.dialog.getEndDate();
      
      // The constructor already queries the database, so emptiness is known before any progress
      // bar opens.
      SickListExporter exporter = new SickListExporter(startD, endD);
      if(!exporter.isEmpty()){
      // Stored on the controller before starting, because ExportProgressListener reads the results
      // from there.
      this.controller.exporter = exporter;
      ProgressController pc = new ProgressController(this.controller.frame, new ExportProgressListener(this.controller));
      pc.start(exporter);
      }else{
          SUtil.Msgbox(controller.frame, "выбранный интервал не содержит ни одной записи");
      }
   }

}
