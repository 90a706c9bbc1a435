/*
 * Shows a dialog that converts a single-user database to a networked one once the user confirms.
 * The constructor builds a fixed layout and then replaces the generic warning with one that names
 * the client computer from the user properties. The convert button's listener calls onConvert,
 * which runs DatabaseMigrator and then shows a success message over the owner frame. The exit
 * button's listener calls onExit, which disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

public class ConvertDialog extends javax.swing.JDialog {

    private final JFrame owner;

    /** Creates new form ConvertDialog */
    public ConvertDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The cast means the parent must be a JFrame or null; any other Frame subclass throws
        // ClassCastException here.
        owner = (JFrame)parent;

        setLocationRelativeTo(parent);

        // This runs after initComponents, so its text replaces the generic warning that
        // initComponents sets.
        warningLabel.setText(buildWarningText());
    }

    private String buildWarningText() {
        String warningText = "<html>Внимание!!!<br><br>При преобразовании базы данных листки нетрудоспособности и случаи заболевания " +
            "будут 'приписаны' к пользователю: ";
        // If this value is null, the concatenation below shows the word null in bold.
        String clientCompName = new ProgramOptions().getUserProperties().getProperty("CLIENT_COMP_NAME");
        // Closes the html tag that warningText opened, so the name is the last part of the label.
        clientCompName = "<strong>" + clientCompName + "</strong></html>";
        warningText += clientCompName;
        return warningText;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        convertButton = new javax.swing.JButton();
        descriptionLabel = new javax.swing.JLabel();
        warningLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        exitButton = new javax.swing.JButton();
        topSeparator = new javax.swing.JSeparator();

        // Closing the window disposes the dialog, which is the same as pressing the exit button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(453, 270));
        setPreferredSize(new java.awt.Dimension(453, 280));
        // AbsoluteLayout places each component at a fixed x, y, width and height; a width of -1
        // keeps the component's preferred width.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        convertButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        convertButton.setText("Преобразовать базу данных");
        // Each button delegates to a small listener class that calls back into this dialog:
        // onConvert here, and onExit for the exit button.
        convertButton.addActionListener(new ConvertClickListener(this));
        getContentPane().add(convertButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 230, -1));

        descriptionLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        descriptionLabel.setText("<html>Преобразование однопользовательской базы данных в сетевую</html>");
        getContentPane().add(descriptionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 450, 30));

        warningLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        warningLabel.setForeground(new java.awt.Color(204, 0, 0));
        warningLabel.setText("<html>Внимание!!!<br><br>При преобразовании базы данных листки нетрудоспособности " +
                "и случаи заболевания будут 'приписаны' к пользователю </html>");
        getContentPane().add(warningLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 420, 90));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 420, 10));

        exitButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        exitButton.setText("Выйти");
        exitButton.addActionListener(new ExitClickListener(this));
        getContentPane().add(exitButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 210, 110, -1));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 420, 10));

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void onConvert(ActionEvent evt)
    {
        // The migration runs on the event thread, so the dialog does not respond until migrate
        // returns; if migrate throws, no success message is shown.
        DatabaseMigrator migrator = new DatabaseMigrator();
        migrator.migrate();

        SUtil.Msgbox(owner, "Преобразование успешно завершено");
    }

    final void onExit(ActionEvent evt) {
        // Releases only this dialog's window; the owner frame stays open.
        this.dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JButton convertButton;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JButton exitButton;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JLabel warningLabel;
    // End of variables declaration//GEN-END:variables

}
