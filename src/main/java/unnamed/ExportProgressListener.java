/*
 * Reacts to the end of the export progress run. Code 2 hides the period dialog and reports the
 * interruption. Code 1 hides it and saves the exporter's results to the chosen file, reporting
 * success only when saving returns true. Other codes do nothing.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class ExportProgressListener implements InterformListener{
   final ExportController controller;
   ExportProgressListener(ExportController c) {
      this.controller = c;
   }

   public void action(Object param) {
      int result = (Integer) param;

      if (result == 2) {
         this.controller.dialog.setVisible(false);
         SUtil.Msgbox(this.controller.frame, "операция прервана пользователем");
      }else if(result == 1){
          this.controller.dialog.setVisible(false);
          SickListSaver saver = new SickListSaver(this.controller.frame, this.controller.file);
          if (saver.saveBlanks(this.controller.exporter.getResults())) {
              SUtil.Msgbox(this.controller.frame, "успешно произведен экспорт данных в файл");
          }
      }
   }
}
