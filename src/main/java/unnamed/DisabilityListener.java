package unnamed;

import zenvator.entity.Blank;

import ru.medsoftpro.util.InterformListener;

/**
 * The form's listener: 1 opens the preprint view, 2 goes back, and a saved Blank reloads the
 * journal with the period and filter it has set.
 */
class DisabilityListener implements InterformListener {
    final MainController controller;

    DisabilityListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void action(Object obj) {
        // A saved Blank is checked first, because 1 and 2 come in as boxed Integers.
        if (obj instanceof Blank) {
            controller.tablePanel.reload();
        } else if (obj.equals(1)) {
            controller.openPreprint();
        } else if (obj.equals(2)) {
            controller.goBack();
        }
    }
}
