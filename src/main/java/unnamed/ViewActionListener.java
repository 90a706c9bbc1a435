/*
 * Carries out the commands sent from the selection panel's buttons on the owning
 * DisabilityFormPanel's view and form filler; a command other than 1 to 4 does nothing.
 */
package unnamed;

import ru.medsoftpro.util.InterformListener;

class ViewActionListener implements InterformListener {

    final DisabilityFormPanel owner;
    
    ViewActionListener(DisabilityFormPanel panel) {
        owner = panel;
    }

    @Override
    public void action(Object command) {
        // Commands 1 and 2 select or clear all, 3 inverts, 4 fills and prints; a non-Integer
        // command throws ClassCastException.
        switch ((Integer) command) {
            case 1:
                owner.view.setAllSelected(true); break;
            case 2:
                owner.view.setAllSelected(false); break;
            case 3:
                owner.view.invertSelection(); break;
            case 4:
                // Filling runs before clearing, so the fields the view lists stay empty afterward.
                // This uses formFiller and componentsManager, which stay null until init runs.
                owner.formFiller.fillFields();
                owner.formFiller.clearFields(owner.view.getFieldsToClear());
                // The record is built from the current components only when printing with the
                // image; otherwise the blank form is shown.
                SickLeaveRecordBuilder builder = new SickLeaveRecordBuilder(owner.componentsManager);
                if (owner.view.isPrintWithImage())
                    owner.formFiller.showWithImage(builder.buildRecord());
                else
                    owner.formFiller.showBlank();
        }
    }
}
