/*
 * Turns interform events into navigation: action code 12 saves the current panel to the
 * controller's history and opens the bad sick list journal.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class BadSicklistListener implements InterformListener {
    final MainController controller;

    BadSicklistListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void action(Object obj) {
        // Non-numeric text throws NumberFormatException.
        int action = Integer.parseInt(obj.toString());
        switch (action) {
            case 12:
                //сохранить текущую строку и панель
                controller.saveHistory();
                controller.showPanel(PanelType.PANEL_TABLE_BAD_SICKLIST);
                break;            
        }
    }    
}
