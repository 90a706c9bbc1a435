package unnamed;

import zenvator.MKB.Disease;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ListObjectTable;

/**
 * Выбор диагноза по МКБ: the code typed in the ICD field narrows the list to the codes that start
 * with it; OK or a double click takes the selected row.
 */
public class DiagnosisSelector extends JDialog {

    final IcdCodeField codeInput = new IcdCodeField();
    final ListObjectTable table = new ListObjectTable();
    private Disease chosen;

    /**
     * Only select builds the dialog; being modal, its setVisible blocks until dispose.
     */
    private DiagnosisSelector(JFrame frame) {
        super(frame, "Выбор диагноза по МКБ-10", true);
        DiagnosisSelectorListener listener = new DiagnosisSelectorListener(this);
        JLabel codeLabel = new JLabel("код диагноза");
        JButton okButton = new JButton("Выбрать");
        JButton cancelButton = new JButton("Отмена");
        getContentPane().setLayout(new AbsoluteLayout());
        getContentPane().add(codeLabel, new AbsoluteConstraints(10, 10, 110, 20));
        getContentPane().add(codeInput, new AbsoluteConstraints(120, 10, 80, -1));
        getContentPane().add(new JScrollPane(table), new AbsoluteConstraints(10, 40, 480, 330));
        getContentPane().add(okButton, new AbsoluteConstraints(230, 380, 120, -1));
        getContentPane().add(cancelButton, new AbsoluteConstraints(360, 380, 120, -1));
        // Each edit of the code goes to filter through the listener, narrowing the list as the
        // user types.
        codeInput.setListener(listener);
        table.addMouseListener(listener);
        // onButton tells OK from Cancel by this command; Cancel keeps its default command, the
        // button label.
        okButton.setActionCommand("OK");
        okButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
        setSize(510, 450);
        setLocationRelativeTo(frame);
    }

    /**
     * Opens the picker on the code already in codeField; a choice fills both fields.
     *
     * @return true when a diagnosis was chosen
     */
    public static boolean select(JFrame frame, JTextField codeField, JTextField textField) {
        DiagnosisSelector selector = new DiagnosisSelector(frame);
        // The list is filled before the dialog is shown, because setVisible below returns only
        // after it closes.
        selector.codeInput.setText(codeField.getText());
        selector.filter(selector.codeInput.getText());
        selector.setVisible(true);
        // chosen stays null after Cancel or when the window is closed.
        if (selector.chosen == null) {
            return false;
        }
        codeField.setText(selector.chosen.getKd());
        textField.setText(selector.chosen.getDiagnosis());
        return true;
    }

    /**
     * The first row of the narrowed list is selected, so a fully typed code is taken by OK.
     */
    void filter(String kodStart) {
        // A new dictionary on each call; the query runs in its own transaction.
        table.setList(new DiagnosisDictionary().findDiseases(kodStart));
        if (table.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
        }
    }

    void onButton(ActionEvent evt) {
        if ("OK".equals(evt.getActionCommand())) {
            choose();
        } else {
            dispose();
        }
    }

    void choose() {
        // OK with no selected row leaves the dialog open.
        chosen = (Disease) table.getValue();
        if (chosen != null) {
            dispose();
        }
    }
}
