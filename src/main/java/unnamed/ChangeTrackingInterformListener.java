package unnamed;

import ru.medsoftpro.util.InterformListener;

/**
 * Any interform event marks the ChangeTrackingForm as changed; the event's content is ignored.
 */
class ChangeTrackingInterformListener implements InterformListener {

    final ChangeTrackingForm form;

    ChangeTrackingInterformListener(ChangeTrackingForm form) {
        this.form = form;
    }

    /**
     * This only ever sets the flag; clearing it is up to the form.
     */
    @Override
    public void action(Object e) {
        form.setChanged(true);
    }

}
