/*
 * Builds the doctor list screen: a search field and button above a table in a scroll pane, with
 * New, Edit and Delete buttons to the right. The components are named TXT_SEARCH, BTN_SEARCH,
 * BTN_NEW, BTN_EDIT and BTN_DELETE, and the controller uses these names to read the search text
 * and attach button listeners. The controller fills the table through getDoctorTable and then
 * calls refreshTable.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ListObjectTable;

public class DoctorSearchPanel extends JPanel {
    private JFrame ownerFrame;
    private JButton searchButton;
    private JButton newButton;
    private JButton editButton;
    private JButton deleteButton;
    private JPanel contentPanel;
    private JTextField searchField;
    private JScrollPane tableScrollPane;
    private ListObjectTable doctorTable;

    public DoctorSearchPanel(JFrame jFrame) {
        initComponents();
        this.ownerFrame = jFrame;
    }

    public ListObjectTable getDoctorTable() {
        return this.doctorTable;
    }

    public void refreshTable() {
        // The preferred height is row height times row count: for example, 16-pixel rows and 25
        // rows give 400 pixels, so the scroll pane can reach every row. An empty list gives 0, and
        // the width stays at the current preferred width.
        int height = this.doctorTable.getRowHeight() * this.doctorTable.getModel().getRowCount();
        int width = this.doctorTable.getPreferredSize().width;
        this.doctorTable.setPreferredSize(new Dimension(width, height));
        // Installing the table as the viewport view again makes the scroll pane lay out with the
        // new size.
        this.tableScrollPane.setViewportView(this.doctorTable);
        this.doctorTable.repaint();
    }

    private void initComponents() {
        this.contentPanel = new JPanel();
        this.tableScrollPane = new JScrollPane();
        this.doctorTable = new ListObjectTable();
        this.searchField = new JTextField();
        this.searchButton = new JButton();
        this.newButton = new JButton();
        this.editButton = new JButton();
        this.deleteButton = new JButton();
        setMinimumSize(new Dimension(700, 400));
        setPreferredSize(new Dimension(700, 400));
        // GridBagLayout with default GridBagConstraints keeps the fixed 700 by 400 content panel
        // centered when this panel is larger.
        setLayout(new GridBagLayout());
        this.contentPanel.setMinimumSize(new Dimension(700, 400));
        this.contentPanel.setPreferredSize(new Dimension(700, 400));
        this.contentPanel.setLayout(new AbsoluteLayout());
        this.tableScrollPane.setPreferredSize(new Dimension(450, 310));
        // A placeholder 4 by 4 model with blank cells; the controller replaces the table's
        // contents through setList when it loads doctors.
        this.doctorTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null},
                {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.tableScrollPane.setViewportView(this.doctorTable);
        // The explicit 510 by 330 size in the constraints overrides the scroll pane's 450 by 310
        // preferred size.
        this.contentPanel.add(this.tableScrollPane, new AbsoluteConstraints(10, 40, 510, 330));
        this.searchField.setFont(new Font("Tahoma", 0, 14));
        this.searchField.setName("TXT_SEARCH");
        this.searchField.setPreferredSize(new Dimension(150, 23));
        this.searchField.addActionListener(new SearchFieldActionListener(this));
        // With -1 sizes, the field takes its 150 by 23 preferred size and ends at x=160, just left
        // of the search button at x=170.
        this.contentPanel.add(this.searchField, new AbsoluteConstraints(10, 10, -1, -1));
        this.searchButton.setFont(new Font("Tahoma", 0, 12));
        // Icons are loaded from the classpath under /image/, so each named file must be packaged
        // with the application.
        this.searchButton.setIcon(new ImageIcon(getClass().getResource("/image/small_binoculars.png")));
        this.searchButton.setText("найти");
        this.searchButton.setName("BTN_SEARCH");
        this.searchButton.setPreferredSize(new Dimension(110, 23));
        this.contentPanel.add(this.searchButton, new AbsoluteConstraints(170, 10, -1, -1));
        this.newButton.setFont(new Font("Tahoma", 0, 12));
        this.newButton.setIcon(new ImageIcon(getClass().getResource("/image/new_person.png")));
        this.newButton.setText("Новый...");
        this.newButton.setName("BTN_NEW");
        this.newButton.setPreferredSize(new Dimension(180, 32));
        // The three action buttons share a column at x=530, 160 wide, spaced 40 pixels apart from
        // y=40, level with the table's top.
        this.contentPanel.add(this.newButton, new AbsoluteConstraints(530, 40, 160, -1));
        this.editButton.setFont(new Font("Tahoma", 0, 12));
        this.editButton.setIcon(new ImageIcon(getClass().getResource("/image/edit_person.png")));
        this.editButton.setText("Редактировать...");
        this.editButton.setName("BTN_EDIT");
        this.editButton.setPreferredSize(new Dimension(180, 32));
        this.contentPanel.add(this.editButton, new AbsoluteConstraints(530, 80, 160, -1));
        this.deleteButton.setFont(new Font("Tahoma", 0, 12));
        this.deleteButton.setIcon(new ImageIcon(getClass().getResource("/image/person_delete.png")));
        this.deleteButton.setText("Удалить");
        this.deleteButton.setName("BTN_DELETE");
        this.deleteButton.setPreferredSize(new Dimension(180, 32));
        this.contentPanel.add(this.deleteButton, new AbsoluteConstraints(530, 120, 160, -1));
        add(this.contentPanel, new GridBagConstraints());
    }

    final void onSearchAction(ActionEvent actionEvent) {
    }
}
