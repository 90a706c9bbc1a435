package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ru.medsoftpro.util.InterformListener;

/**
 * Forwards the ICD picker's events: each edit of the code, its buttons and a double click on the
 * list.
 */
class DiagnosisSelectorListener extends MouseAdapter implements ActionListener, InterformListener {
    final DiagnosisSelector owner;

    DiagnosisSelectorListener(DiagnosisSelector owner) {
        this.owner = owner;
    }

    @Override
    public void action(Object text) {
        // The field sends its whole current text, so each edit filters the list again.
        owner.filter((String) text);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onButton(e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // A single click only selects; a double click takes the row.
        if (e.getClickCount() == 2) {
            owner.choose();
        }
    }
}
