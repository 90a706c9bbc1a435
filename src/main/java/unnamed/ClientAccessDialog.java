/*
 * Shows the current computer's client name and database access id, read from user properties,
 * above a table of all marker records. ClientTableCellRenderer highlights this computer's row in
 * the table. The change button opens EditDataDialog. When the user saves there, onChange updates
 * or creates this computer's marker record, writes the name, code and record id back to the user
 * properties, and reloads the table. The OK button only disposes the dialog. Small listener
 * classes forward the button and field events to the package-private handlers here.
 */
package unnamed;

import zenvator.entity.Marker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.table.PanelWithTable;

public class ClientAccessDialog extends javax.swing.JDialog
{
	/**
	 * Kept so that onChange can parent the EditDataDialog to the same frame.
	 */
	public	Frame						owner;
	/**
	 * Shared with the table as its default renderer; loadSettings gives it the id of the row to
	 * highlight.
	 */
	private ClientTableCellRenderer		cellRenderer;
	
    public ClientAccessDialog(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        owner = parent;
        initComponents();
        cellRenderer = new ClientTableCellRenderer(this);
        SUtil.setCenter(this);

		// createTableModel must come before loadSettings, whose refreshTable fills the model. The
		// renderer built above must also exist by then, since loadSettings passes it the selected
		// id.
		clientsPanel.createTableModel(new ComputerAccessTableStructure());
        loadSettings();
        // Registered for Object.class, so it covers every column whose class has no more specific
        // renderer.
        clientsPanel.getTable().setDefaultRenderer(Object.class, cellRenderer);
    }
	
    /**
     * A default name and a code of "0" apply when their keys are absent. A missing CLIENT_COMP_ID
     * gives the renderer null, so no row is highlighted.
     */
    private void loadSettings()
	{
		ProgramOptions options = new ProgramOptions();
		Properties props = options.getUserProperties();
		clientNameField.setText(props.getProperty("CLIENT_COMP_NAME", "Компьютер 1"));
		clientCodeField.setText(props.getProperty("CLIENT_CODE", "0"));
		this.cellRenderer.setSelectedId(props.getProperty("CLIENT_COMP_ID"));
		refreshTable();
    }
	
	/**
	 * Queries all marker records and replaces the table's rows with them; it runs on load and
	 * after each save.
	 */
	public final void refreshTable()
	{
		MarkerDao markerDao = new MarkerDao();
		List srcList = markerDao.findAllForTable();
        clientsPanel.updateTable(srcList);
    }
	
    @SuppressWarnings("unchecked")
    private void initComponents()
	{
        titleLabel = new JLabel();
        okButton = new JButton();
        errorLabel = new JLabel();
        panel = new JPanel();
        clientNameField = new JTextField();
        warningLabel = new JLabel();
        clientsPanel = new PanelWithTable();
        allClientsLabel = new JLabel();
        clientCodeField = new JTextField();
        accessIdLabel = new JLabel();
        currentNameLabel = new JLabel();
        changeButton = new JButton();
        panelSeparator = new JSeparator();
        bottomSeparator = new JSeparator();
        headerSeparator = new JSeparator();
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setMinimumSize(new Dimension(480, 640));
        this.setResizable(false);
        this.getContentPane().setLayout(new AbsoluteLayout());
        titleLabel.setFont(new Font("Tahoma", 0, 18));
        titleLabel.setText("Клиентский доступ");
        this.getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, 380, 30));
        okButton.setFont(new Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new OkButtonListener(this));
        this.getContentPane().add(okButton, new AbsoluteConstraints(330, 580, 110, -1));
        errorLabel.setFont(new Font("Tahoma", 0, 12));
        errorLabel.setForeground(new Color(255, 0, 51));
        this.getContentPane().add(errorLabel, new AbsoluteConstraints(20, 290, 410, 20));
        panel.setLayout(new AbsoluteLayout());
        // Both text fields are read-only, so the name and code change only through onChange.
        clientNameField.setEditable(false);
        clientNameField.setBackground(new Color(250, 250, 250));
        clientNameField.setFont(new Font("Tahoma", 0, 12));
        panel.add(clientNameField, new AbsoluteConstraints(20, 20, 310, -1));
        warningLabel.setFont(new Font("Tahoma", 0, 12));
        warningLabel.setForeground(new Color(204, 0, 0));
        warningLabel.setText("<html>Клиентские компьютеры с одинаковым идентификатором, имеют доступ к одним и тем же данным.  </html>");
        warningLabel.setVerticalAlignment(SwingConstants.TOP);
        panel.add(warningLabel, new AbsoluteConstraints(10, 470, 420, -1));
        clientsPanel.setPreferredSize(new Dimension(720, 560));
        panel.add(clientsPanel, new AbsoluteConstraints(10, 210, 440, 250));
        allClientsLabel.setFont(new Font("Tahoma", 1, 12));
        allClientsLabel.setText("Все клиентские компьютеры, подключенные к базе данных");
        panel.add(allClientsLabel, new AbsoluteConstraints(10, 180, 420, -1));
        clientCodeField.setEditable(false);
        clientCodeField.setBackground(new Color(250, 250, 250));
        clientCodeField.setFont(new Font("Tahoma", 0, 12));
        clientCodeField.addActionListener(new IdFieldListener(this));
        panel.add(clientCodeField, new AbsoluteConstraints(20, 70, 170, -1));
        accessIdLabel.setFont(new Font("Tahoma", 0, 12));
        accessIdLabel.setText("Идентификатор доступа к базе данных");
        panel.add(accessIdLabel, new AbsoluteConstraints(10, 50, 340, -1));
        currentNameLabel.setFont(new Font("Tahoma", 0, 12));
        currentNameLabel.setText("Имя текущего клиентского компьютера");
        panel.add(currentNameLabel, new AbsoluteConstraints(10, 0, 340, -1));
        changeButton.setFont(new Font("Tahoma", 0, 12));
        changeButton.setText("Изменить...");
        changeButton.addActionListener(new ChangeButtonListener(this));
        panel.add(changeButton, new AbsoluteConstraints(10, 120, 130, -1));
        panel.add(panelSeparator, new AbsoluteConstraints(10, 160, 450, 10));
        this.getContentPane().add(panel, new AbsoluteConstraints(10, 50, 450, 510));
        this.getContentPane().add(bottomSeparator, new AbsoluteConstraints(20, 570, 420, 10));
        this.getContentPane().add(headerSeparator, new AbsoluteConstraints(10, 40, 450, 10));
        this.pack();
    }
	
    // The code field is read-only, so its action does nothing.
    final void onIdAction(ActionEvent evt)
	{
	}
	
    final void onOk(ActionEvent evt)
	{
		// Only closes the dialog; nothing is saved here, because onChange stores each change as it
		// is made.
		this.dispose();
	}
	
    final void onChange(ActionEvent evt)
	{
		// Opened modal over the owner frame and prefilled with the current name and code; nothing
		// changes unless isSaved reports a save.
		EditDataDialog dialog = new EditDataDialog(owner, true);
		dialog.showDialog(clientNameField.getText(), clientCodeField.getText());
		if (dialog.isSaved())
		{
			ProgramOptions options = new ProgramOptions();
			Properties props = options.getUserProperties();
			MarkerDao markerDao = new MarkerDao();
			// A missing CLIENT_COMP_ID reads as 0, an id no record has, so a new record is made.
			Marker marker = markerDao.findById(Integer.parseInt(props.getProperty("CLIENT_COMP_ID", "0")));
			if (marker == null)
			{
				marker = new Marker();
				marker.setDateEnter(new Date());
			}
			marker.setClientName(dialog.getComputerName());
			// Integer.parseInt throws NumberFormatException for a non-numeric access id, before
			// the record is saved or any property is written.
			marker.setClientCode(Integer.parseInt(dialog.getAccessId()));
			// The id is read from the record only after save and then stored, so a later change
			// looks this record up by it instead of making another.
			markerDao.save(marker);
			props.setProperty("CLIENT_COMP_NAME", dialog.getComputerName());
			props.setProperty("CLIENT_CODE", dialog.getAccessId());
			props.setProperty("CLIENT_COMP_ID", Integer.toString(marker.getId()));
			// The properties are changed on the object from getUserProperties and then passed to
			// updateUserProperties on the same ProgramOptions instance.
			options.updateUserProperties();
			// The fields and table are refreshed here; the renderer's selected id stays as
			// loadSettings set it.
			clientNameField.setText(dialog.getComputerName());
			clientCodeField.setText(dialog.getAccessId());
			refreshTable();
		}
	}
	
    /**
     * These components are created by initComponents, and every other method assumes it has run.
     */
    private JButton changeButton;
    private JButton okButton;
    private JLabel titleLabel;
    private JLabel warningLabel;
    private JLabel allClientsLabel;
    private JLabel accessIdLabel;
    private JLabel currentNameLabel;
    private JPanel panel;
    private JSeparator panelSeparator;
    private JSeparator bottomSeparator;
    private JSeparator headerSeparator;
    private JLabel errorLabel;
    private PanelWithTable clientsPanel;
    private JTextField clientCodeField;
    private JTextField clientNameField;
}
