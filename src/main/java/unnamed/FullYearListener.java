/*
 * Forwards each ChangeEvent of the year radio to PeriodPanel.onYearSelected, which fills the
 * whole-year range only while that radio is selected.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FullYearListener
    implements ChangeListener
{

    final PeriodPanel owner;

    FullYearListener(PeriodPanel owner)
    {
        this.owner = owner;
    }


    public void stateChanged(ChangeEvent changeevent)
    {
        owner.onYearSelected(changeevent);
    }
}
