/*
 * Provides a fixed 550x480 frame for one step of a stepwise sick-leave sheet creation: a title, a
 * content panel that callers fill through getContentPanel, and Previous and Next buttons. Clicks
 * go through PreviousButtonListener and NextButtonListener to onPreviousClicked and onNextClicked.
 * Those send the codes 1 and 2 to the InterformListener given to the constructor. Callers hide
 * either button with setPreviousVisible or setNextVisible.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;

public class SickLeaveStepPanel extends JPanel {

    private InterformListener listener;

    private JPanel contentPanel;
    private JButton nextButton;
    private JButton previousButton;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JLabel titleLabel;

    public SickLeaveStepPanel(InterformListener listener) {
        initComponents();

        // Stored after the widgets are built. The click handlers call it without a null check, so
        // a null listener makes each button click throw NullPointerException.
        this.listener = listener;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public void setPreviousVisible(boolean status) {
        previousButton.setVisible(status);
    }

    public void setNextVisible(boolean status) {
        nextButton.setVisible(status);
    }

    private void initComponents() {
        contentPanel = new JPanel();
        previousButton = new JButton();
        nextButton = new JButton();
        titleLabel = new JLabel();
        topSeparator = new JSeparator();
        bottomSeparator = new JSeparator();

        setMinimumSize(new Dimension(550, 480));
        setPreferredSize(new Dimension(550, 480));
        setLayout(new AbsoluteLayout());

        // The caller-filled area is 540x350 at (10,50), between the line under the title and the
        // line above the buttons.
        add(contentPanel, new AbsoluteConstraints(10, 50, 540, 350));

        previousButton.setFont(new Font("Tahoma", 0, 12));
        previousButton.setText("<<< Назад");
        previousButton.setMinimumSize(new Dimension(150, 25));
        previousButton.setName("PREVIOUS");
        previousButton.setPreferredSize(new Dimension(150, 25));
        previousButton.addActionListener(new PreviousButtonListener(this));
        add(previousButton, new AbsoluteConstraints(20, 430, 150, 25));

        nextButton.setFont(new Font("Tahoma", 0, 12));
        nextButton.setText("Далее >>>");
        nextButton.setName("NEXT");
        nextButton.addActionListener(new NextButtonListener(this));
        add(nextButton, new AbsoluteConstraints(390, 430, 150, 25));

        titleLabel.setFont(new Font("Tahoma", 0, 20));
        titleLabel.setText("Создание листка нетрудоспособности");
        add(titleLabel, new AbsoluteConstraints(10, 10, 520, -1));

        // topSeparator actually sits at y=410, just above the buttons, while bottomSeparator sits
        // at y=38, under the title.
        add(topSeparator, new AbsoluteConstraints(10, 410, 540, 10));
        add(bottomSeparator, new AbsoluteConstraints(10, 38, 540, 10));
    }

    /**
     * Sends 1 for Previous and 2 for Next (below); the receiving listener decides what each code
     * does.
     */
    void onPreviousClicked(ActionEvent event) {
        listener.action(1);
    }

    void onNextClicked(ActionEvent event) {
        listener.action(2);
    }
}
