/*
 * Modal form for a workplace's full and short names with an OK button, laid out at fixed pixel
 * positions. The controller works with the form through a ComponentsManager built over it and
 * binds the OK button by its component name. Each text field passes Enter through its own listener
 * class to onFullNameAction or onShortNameAction.
 */
package unnamed;

public class WorkplaceEditDialog extends javax.swing.JDialog {

    public WorkplaceEditDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        fullNameField = new javax.swing.JTextField();
        editTitleLabel = new javax.swing.JLabel();
        fullNameLabel = new javax.swing.JLabel();
        shortNameField = new javax.swing.JTextField();
        shortNameLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();

        // Disposing releases the window; the controller shows the same instance again later.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The minimum exceeds the preferred size in both dimensions, so the packed dialog is held
        // at 378 by 225.
        setMinimumSize(new java.awt.Dimension(378, 225));
        setPreferredSize(new java.awt.Dimension(250, 150));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        fullNameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        fullNameField.setName("WORKNAME_FULL");
        // Enter in the field fires this listener, which calls onFullNameAction.
        fullNameField.addActionListener(new FullNameActionListener(this));
        // In AbsoluteConstraints the numbers are x, y, width and height in pixels, and -1 keeps
        // the preferred size for that dimension.
        getContentPane().add(fullNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 350, -1));

        editTitleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        editTitleLabel.setText("Редактирование данных");
        getContentPane().add(editTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        fullNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        fullNameLabel.setText("полное наименование");
        getContentPane().add(fullNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, 20));

        shortNameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        shortNameField.setName("WORKNAME_SHORT");
        shortNameField.addActionListener(new ShortNameActionListener(this));
        getContentPane().add(shortNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 350, -1));

        shortNameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        shortNameLabel.setText("сокращенное наименование");
        getContentPane().add(shortNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, 20));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("OK");
        // The controller binds its save listener by this exact name, so clicking OK runs onSave.
        okButton.setName("BTN_OK");
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 160, 150, 23));

        // pack sizes the dialog from the layout after all components are added.
        pack();
    }// </editor-fold>

    final void onFullNameAction(java.awt.event.ActionEvent evt) {
    }

    final void onShortNameAction(java.awt.event.ActionEvent evt) {
    }
    // Variables declaration - do not modify
    private javax.swing.JLabel editTitleLabel;
    private javax.swing.JTextField fullNameField;
    private javax.swing.JLabel fullNameLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JTextField shortNameField;
    private javax.swing.JLabel shortNameLabel;
    // End of variables declaration
}
