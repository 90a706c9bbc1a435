/*
 * Swing panel holding the workplace table in a scroll pane, plus a search field and search, new,
 * edit and delete buttons at fixed positions. The controller reaches the buttons and search field
 * by their component names and the table through getTable. It calls refreshTable after giving the
 * table a new list.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JFrame;

import ru.medsoftpro.util.ListObjectTable;

public class WorkplaceListPanel extends javax.swing.JPanel {

    private JFrame owner;

    /** Creates new form WorkplaceListPanel */
    public WorkplaceListPanel(JFrame inParent) {
        initComponents();
        this.owner = inParent;
    }

    public ListObjectTable getTable() {
        return table;
    }

    public void refreshTable() {
        // Sizes the table to hold every row at full height, so 25 rows of 16 pixels give 400 and
        // the scroll pane scrolls over all rows rather than only the visible area.
        int tableHeight = table.getRowHeight() * table.getModel().getRowCount();
        int tableWidth = table.getPreferredSize().width;
        table.setPreferredSize(new Dimension(tableWidth, tableHeight));

        // Resetting the viewport view makes the scroll pane lay out again around the resized
        // table.
        tableScrollPane.setViewportView(table);

        table.repaint();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        contentPanel = new javax.swing.JPanel();
        tableScrollPane = new javax.swing.JScrollPane();
        table = new ListObjectTable();
        searchField = new javax.swing.JTextField();
        searchButton = new javax.swing.JButton();
        newButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(700, 400));
        setPreferredSize(new java.awt.Dimension(700, 400));
        // GridBagLayout with default constraints keeps the fixed-size content panel centred when
        // the panel is larger than 700 by 400.
        setLayout(new java.awt.GridBagLayout());

        contentPanel.setMinimumSize(new java.awt.Dimension(700, 400));
        contentPanel.setPreferredSize(new java.awt.Dimension(700, 400));
        contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tableScrollPane.setPreferredSize(new java.awt.Dimension(450, 310));

        // Four empty rows and four Title columns are the model the form is built with, before the
        // controller calls setList.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tableScrollPane.setViewportView(table);

        // The constraints' 540 by 330 override the scroll pane's preferred 450 by 310 set above.
        contentPanel.add(tableScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 540, 330));

        searchField.setFont(new java.awt.Font("Tahoma", 0, 14));
        // WorkplaceController reads the filter text through this name, TXT_SEARCH.
        searchField.setName("TXT_SEARCH");
        searchField.setPreferredSize(new java.awt.Dimension(150, 23));
        contentPanel.add(searchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        searchButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/small_binoculars.png"))); // NOI18N
        searchButton.setText("найти");
        // WorkplaceButtonListener dispatches on this name, BTN_SEARCH, which reloads the list with
        // the search text.
        searchButton.setName("BTN_SEARCH");
        searchButton.setPreferredSize(new java.awt.Dimension(110, 23));
        contentPanel.add(searchButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, -1));

        newButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        newButton.setText("Новое...");
        // The BTN_NEW, BTN_EDIT and BTN_DELETE names on these three buttons select onNew, onEdit
        // and onDelete in WorkplaceButtonListener.
        newButton.setName("BTN_NEW");
        newButton.setPreferredSize(new java.awt.Dimension(180, 32));
        // The buttons sit at x 560, right of the scroll pane that ends at 550, and 40 pixels apart
        // vertically.
        contentPanel.add(newButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 130, -1));

        editButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        editButton.setText("Редактировать...");
        editButton.setName("BTN_EDIT");
        editButton.setPreferredSize(new java.awt.Dimension(180, 32));
        contentPanel.add(editButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 80, 130, -1));

        deleteButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        deleteButton.setText("Удалить");
        deleteButton.setName("BTN_DELETE");
        deleteButton.setPreferredSize(new java.awt.Dimension(180, 32));
        contentPanel.add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 120, 130, -1));

        add(contentPanel, new java.awt.GridBagConstraints());
    }// </editor-fold>

    // Variables declaration - do not modify
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton newButton;
    private javax.swing.JButton searchButton;
    private javax.swing.JTextField searchField;
    private ListObjectTable table;
    private javax.swing.JScrollPane tableScrollPane;
    // End of variables declaration
}
