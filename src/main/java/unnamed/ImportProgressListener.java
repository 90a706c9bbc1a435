/*
 * Shows the outcome of the import progress run: code 2 reports that the user interrupted it, code
 * 1 reports success, and any other code shows nothing.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

class ImportProgressListener implements InterformListener{
   final ImportController controller;
   ImportProgressListener(ImportController c) {
      this.controller = c;
   }

   public void action(Object param) {
      int result = (Integer) param;

      if (result == 2) {
         SUtil.Msgbox(this.controller.frame, "операция прервана пользователем");
      }else if(result == 1){
          SUtil.Msgbox(this.controller.frame, "успешно произведен импорт данных");
      }
   }
}
