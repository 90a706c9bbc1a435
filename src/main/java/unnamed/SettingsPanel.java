/*
 * Builds a tabbed settings screen and copies values between its controls and the user and program
 * property sets obtained from ProgramOptions. The constructor runs initComponents to create and
 * lay out every control, then joins the two database radio buttons into one group. loadSettings
 * fills the fields, check boxes and radio buttons from the properties and records the stored
 * server flag in useServer. saveSettings writes the controls back and asks ProgramOptions to
 * update both property sets. isServerChanged compares the current radio choice with that recorded
 * flag, so its answer depends on loadSettings having run.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class SettingsPanel extends JPanel {
    /**
     * Created in initComponents; the constructor adds both database radios to it, so selecting one
     * clears the other.
     */
    private ButtonGroup modeGroup;
	private JPanel settingsPanel;
	private JPanel doctorsPanel;
	private JPanel workPlacePanel;
	private JPanel printShiftPanel;
	private JPanel printSettingsPanel;
	private JPanel colorsPanel;
	private JPanel networkPanel;
    private JTabbedPane tabbedPane;
	private JRadioButton serverDbRadio;
	private JRadioButton embeddedDbRadio;
	private JLabel ogrnLabel;
	private JTextField addressField;
	private JTextField innField;  
	private JTextField hospitalNameField;
	private JTextField ogrnField;
	private JLabel hospitalNameLabel;
	private JLabel addressLabel;
	private JLabel innLabel;
	private JLabel preferencesLabel;
	private JLabel databaseLabel;
	private JLabel networkLabel;
	private JLabel autoInsertLabel;
	private JSeparator topSeparator;
	private JSeparator networkSeparator;
	private JCheckBox vkUpCheck; 
	private JCheckBox twoStringCheck;
	private JCheckBox initialSpaceCheck;
	private JCheckBox autoDateCheck;
	private JCheckBox barcodeCheck;
	private JCheckBox workPlaceCheck;
    private JCheckBox capsCheck;
    private JButton okButton;
	private JCheckBox causeCodeCheck;
	private JCheckBox obligatNumberCheck;

	/**
	 * initComponents must run before the group calls because it creates modeGroup and both radios;
	 * in the other order they would throw NullPointerException. No radio is selected until
	 * loadSettings picks one.
	 */
	public SettingsPanel() {
        initComponents();
        modeGroup.add(embeddedDbRadio);
        modeGroup.add(serverDbRadio);
	}
    
    /**
     * The OK button gets no listener in this class; callers reach it through this getter.
     */
    public JButton getOkButton(){
        return this.okButton;
    }

	/**
	 * The doctors, work place, print shift, print settings and colours tabs get no child
	 * components in initComponents; these getters return the panels already placed in the tabbed
	 * pane.
	 */
	public JPanel getDoctorsPanel() {
		return doctorsPanel;
	}
	
	public JPanel getWorkPlacePanel() {
		return workPlacePanel;
	}

	public JPanel getPrintShiftPanel() {
		return printShiftPanel;
	}

	public JPanel getPrintSettingsPanel() {
		return printSettingsPanel;
	}

	public JPanel getColorsPanel() {
		return colorsPanel;
	}

    /**
     * Each check box is set with Boolean.parseBoolean, which ignores case and returns false for
     * null or any text other than true, so a missing key leaves the box unticked unless a case
     * below handles it differently.
     */
    public void loadSettings() {
        ProgramOptions po = new ProgramOptions();
        Properties properties = po.getUserProperties();
        // The three text keys have no default here; only HOSPITAL_INN falls back to an empty
        // string when absent.
        hospitalNameField.setText(properties.getProperty("HOSPITAL_NAME"));
        addressField.setText(properties.getProperty("HOSPITAL_ADRESS"));
        ogrnField.setText(properties.getProperty("HOSPITAL_OGRN"));
        innField.setText(properties.getProperty("HOSPITAL_INN", ""));

        // The box means the opposite of the stored key: CHECK_WORK_PLACE absent or "false" gives a
        // ticked box, "true" an unticked one. saveSettings negates it again, so a load followed by
        // a save keeps the stored value.
        workPlaceCheck.setSelected(!Boolean.parseBoolean(properties.getProperty("CHECK_WORK_PLACE")));
        capsCheck.setSelected(Boolean.parseBoolean(properties.getProperty("CAPS")));
        vkUpCheck.setSelected(Boolean.parseBoolean(properties.getProperty("VK_UP")));
        twoStringCheck.setSelected(Boolean.parseBoolean(properties.getProperty("TWO_STRING")));
        initialSpaceCheck.setSelected(Boolean.parseBoolean(properties.getProperty("INITIAL_SPACE")));
		causeCodeCheck.setSelected(Boolean.parseBoolean(properties.getProperty("CHECK_CAUSE_CODE", "FALSE")));
		obligatNumberCheck.setSelected(Boolean.parseBoolean(properties.getProperty("OBLIGAT_NUMBER_DOC", "FALSE")));
        // Unlike the other boxes, a missing WITH_BARCODE key ticks the box; only a stored value
        // that does not parse as true clears it.
        if (properties.getProperty("WITH_BARCODE") != null){
            barcodeCheck.setSelected(Boolean.parseBoolean(properties.getProperty("WITH_BARCODE")));
        }else{
            barcodeCheck.setSelected(true);
        }
        autoDateCheck.setSelected(Boolean.parseBoolean(properties.getProperty("AUTO_DATE_GIVE", "FALSE")));

        // Read from the program properties, not the user ones; "TRUE" and "true" both count, and a
        // missing key means the embedded database. The value is kept in useServer for
        // isServerChanged.
        useServer = Boolean.parseBoolean(new ProgramOptions().getProgrammProperties().getProperty("USE_SERVER", "FALSE"));
        // Exactly one radio ends up selected here, and the ButtonGroup deselects the other.
        if (useServer){
            serverDbRadio.setSelected(true);
        }else{
            embeddedDbRadio.setSelected(true);
        }
    }

	/**
	 * Writes every control back to the user properties, then sets USE_SERVER in the program
	 * properties; the two sets go through separate ProgramOptions instances. useServer is not
	 * refreshed, so isServerChanged still compares against the value from the last loadSettings.
	 */
	public void saveSettings() {
        ProgramOptions options = new ProgramOptions();
        Properties properties  = options.getUserProperties();
		properties.setProperty("HOSPITAL_NAME", hospitalNameField.getText());
		properties.setProperty("HOSPITAL_ADRESS", addressField.getText());
		properties.setProperty("HOSPITAL_OGRN", ogrnField.getText());
		properties.setProperty("HOSPITAL_INN", innField.getText());
		
		// Stored inverted to match loadSettings: a ticked box writes CHECK_WORK_PLACE=false.
		properties.setProperty("CHECK_WORK_PLACE", Boolean.toString(!workPlaceCheck.isSelected()));
        properties.setProperty("CAPS", Boolean.toString(capsCheck.isSelected()));
		properties.setProperty("VK_UP", Boolean.toString(vkUpCheck.isSelected()));
		properties.setProperty("TWO_STRING", Boolean.toString(twoStringCheck.isSelected()));
		properties.setProperty("INITIAL_SPACE", Boolean.toString(initialSpaceCheck.isSelected()));
		properties.setProperty("AUTO_DATE_GIVE", Boolean.toString(autoDateCheck.isSelected()));
        properties.setProperty("CHECK_CAUSE_CODE", Boolean.toString(causeCodeCheck.isSelected()));
        properties.setProperty("OBLIGAT_NUMBER_DOC", Boolean.toString(obligatNumberCheck.isSelected()));
        
        // put with a String value stores the same entry that setProperty would.
        properties.put("WITH_BARCODE", Boolean.toString(barcodeCheck.isSelected()));
		
		// Runs after every user key above has been set on the properties obtained from this same
		// options object.
		options.updateUserProperties();

        ProgramOptions optionsProg = new ProgramOptions();
		// If neither radio is selected, as before the first loadSettings, USE_SERVER keeps its
		// stored value; the ButtonGroup prevents both from being selected at once.
		if (serverDbRadio.isSelected()){
            optionsProg.getProgrammProperties().setProperty("USE_SERVER", "TRUE");
        }
        if (embeddedDbRadio.isSelected()){
            optionsProg.getProgrammProperties().setProperty("USE_SERVER", "FALSE");
        }
        optionsProg.updateProgrammProperties();
    }
    
    /**
     * False until loadSettings sets it from USE_SERVER; it is public and can be written from
     * outside.
     */
    public boolean useServer;
    
    /**
     * Example: loaded with USE_SERVER=FALSE and the server radio now selected gives true != false,
     * so true; reselecting the embedded radio returns false again.
     */
    public boolean isServerChanged(){
        if (serverDbRadio.isSelected() != useServer) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Reflects the radio as it is now, not the saved property.
     */
    public boolean isServerSelected(){
        return serverDbRadio.isSelected();
    }

    /**
     * Reached through WorkPlaceCheckListener when the work place box is clicked; it currently does
     * nothing.
     */
    final void onWorkPlaceAction(ActionEvent evt) {
    }

    /**
     * Its body is empty, so clicking the server radio changes nothing beyond the selection itself
     * until saveSettings runs.
     */
    final void onServerAction(ActionEvent evt) {
    }

    /**
     * Creates every control, then places each with AbsoluteConstraints(x, y, width, height), where
     * -1 for width or height means the component's preferred size. Rows in the settings tab are
     * mostly 30 pixels apart.
     */
    private void initComponents() {
        modeGroup = new ButtonGroup();
        tabbedPane = new JTabbedPane();
        settingsPanel = new JPanel();
        addressLabel = new JLabel();
        addressField = new JTextField();
        preferencesLabel = new JLabel();
        hospitalNameField = new JTextField();
        ogrnLabel = new JLabel();
        ogrnField = new JTextField();
        topSeparator = new JSeparator();
        capsCheck = new JCheckBox();
        hospitalNameLabel = new JLabel();
        autoInsertLabel = new JLabel();
        twoStringCheck = new JCheckBox();
        vkUpCheck = new JCheckBox();
        initialSpaceCheck = new JCheckBox();
        barcodeCheck = new JCheckBox();
        autoDateCheck = new JCheckBox();
        workPlaceCheck = new JCheckBox();
        innLabel = new JLabel();
        innField = new JTextField();
        causeCodeCheck = new JCheckBox();
        obligatNumberCheck = new JCheckBox();
        doctorsPanel = new JPanel();
        workPlacePanel = new JPanel();
        printShiftPanel = new JPanel();
        printSettingsPanel = new JPanel();
        colorsPanel = new JPanel();
        networkPanel = new JPanel();
        serverDbRadio = new JRadioButton();
        embeddedDbRadio = new JRadioButton();
        databaseLabel = new JLabel();
        networkLabel = new JLabel();
        networkSeparator = new JSeparator();
        okButton = new JButton();

        setMinimumSize(new Dimension(700, 490));
        setPreferredSize(new Dimension(716, 465));
        setLayout(new AbsoluteLayout());

        // Font style 0 is plain and 1 is bold; the bold labels mark section headings.
        tabbedPane.setFont(new Font("Tahoma", 0, 12));
        tabbedPane.setMinimumSize(new Dimension(700, 400));
        tabbedPane.setPreferredSize(new Dimension(700, 400));

        settingsPanel.setMinimumSize(new Dimension(700, 400));
        settingsPanel.setPreferredSize(new Dimension(700, 400));
        settingsPanel.setLayout(new AbsoluteLayout());

        addressLabel.setFont(new Font("Tahoma", 0, 14));
        addressLabel.setText("Адрес медицинской организации");
        // Labels sit at x=10 and their text fields at x=260 on the same y, so each field lines up
        // with its label.
        settingsPanel.add(addressLabel, new AbsoluteConstraints(10, 80, -1, 20));

        addressField.setFont(new Font("Tahoma", 0, 14));
        settingsPanel.add(addressField, new AbsoluteConstraints(260, 80, 335, -1));

        preferencesLabel.setFont(new Font("Tahoma", 1, 14));
        preferencesLabel.setText("Предпочтения");
        settingsPanel.add(preferencesLabel, new AbsoluteConstraints(10, 200, -1, 20));

        hospitalNameField.setFont(new Font("Tahoma", 0, 14));
        settingsPanel.add(hospitalNameField, new AbsoluteConstraints(260, 50, 335, -1));

        ogrnLabel.setFont(new Font("Tahoma", 0, 14));
        ogrnLabel.setText("ОГРН");
        settingsPanel.add(ogrnLabel, new AbsoluteConstraints(10, 110, -1, 20));

        ogrnField.setFont(new Font("Tahoma", 0, 14));
        settingsPanel.add(ogrnField, new AbsoluteConstraints(260, 110, 335, -1));
        // The separator at y=180 divides the organisation fields above from the preference check
        // boxes below.
        settingsPanel.add(topSeparator, new AbsoluteConstraints(10, 180, 580, 10));

        capsCheck.setFont(new Font("Tahoma", 0, 12));
        capsCheck.setText("использование только заглавных букв");
        settingsPanel.add(capsCheck, new AbsoluteConstraints(10, 230, -1, -1));

        hospitalNameLabel.setFont(new Font("Tahoma", 0, 14));
        hospitalNameLabel.setText("Название медицинской организации");
        settingsPanel.add(hospitalNameLabel, new AbsoluteConstraints(10, 50, -1, 20));

        autoInsertLabel.setFont(new Font("Tahoma", 1, 14));
        autoInsertLabel.setText("Автоматически вносимые данные");
        settingsPanel.add(autoInsertLabel, new AbsoluteConstraints(10, 10, -1, 20));

        twoStringCheck.setFont(new Font("Tahoma", 0, 12));
        twoStringCheck.setText("\u043f\u0435\u0440\u0435\u043d\u043ec на вторую строчку фамилии и должности врача");
        settingsPanel.add(twoStringCheck, new AbsoluteConstraints(10, 290, -1, -1));

        vkUpCheck.setFont(new Font("Tahoma", 0, 12));
        vkUpCheck.setText("председатель ВК в верхней строчке");
        settingsPanel.add(vkUpCheck, new AbsoluteConstraints(10, 260, -1, -1));

        initialSpaceCheck.setFont(new Font("Tahoma", 0, 12));
        initialSpaceCheck.setText("убирать пробел между инициалами врача");
        settingsPanel.add(initialSpaceCheck, new AbsoluteConstraints(10, 320, -1, -1));

        barcodeCheck.setFont(new Font("Tahoma", 0, 12));
        barcodeCheck.setText("впечатывать матричный код");
        // Check boxes at x=390 form the right-hand column of preferences, beside the column at
        // x=10.
        settingsPanel.add(barcodeCheck, new AbsoluteConstraints(390, 230, -1, -1));

        autoDateCheck.setFont(new Font("Tahoma", 0, 12));
        autoDateCheck.setText("автоматически вносить дату выдачи");
        settingsPanel.add(autoDateCheck, new AbsoluteConstraints(390, 260, -1, -1));

        workPlaceCheck.setFont(new Font("Tahoma", 0, 12));
        workPlaceCheck.setText("не проверять место работы");
        // Clicks go through WorkPlaceCheckListener to onWorkPlaceAction.
        workPlaceCheck.addActionListener(new WorkPlaceCheckListener(this));
        settingsPanel.add(workPlaceCheck, new AbsoluteConstraints(390, 290, 230, -1));

        innLabel.setFont(new Font("Tahoma", 0, 14));
        innLabel.setText("ИНН");
        settingsPanel.add(innLabel, new AbsoluteConstraints(10, 140, 40, 20));

        innField.setFont(new Font("Tahoma", 0, 14));
        settingsPanel.add(innField, new AbsoluteConstraints(260, 140, 335, -1));

        causeCodeCheck.setFont(new Font("Tahoma", 0, 12));
        causeCodeCheck.setText("<html>проверять соотвествие кодов диагноза и кодов причины нетрудоспособности</html>");
        // A fixed 290x40 size with HTML text lets the long label wrap onto two lines.
        settingsPanel.add(causeCodeCheck, new AbsoluteConstraints(390, 320, 290, 40));

        obligatNumberCheck.setFont(new Font("Tahoma", 0, 12));
        obligatNumberCheck.setText("Поле \"№ истории болезни\" необязательное");
        settingsPanel.add(obligatNumberCheck, new AbsoluteConstraints(10, 350, -1, -1));

        tabbedPane.addTab("Настройки", settingsPanel);

        // Only the doctors and print shift tabs get a fixed 700x400 size; the other tab panels
        // keep their defaults.
        doctorsPanel.setMinimumSize(new Dimension(700, 400));
        doctorsPanel.setPreferredSize(new Dimension(700, 400));
        tabbedPane.addTab("Список врачей", doctorsPanel);

        tabbedPane.addTab("Место работы", workPlacePanel);

        printShiftPanel.setMinimumSize(new Dimension(700, 400));
        printShiftPanel.setPreferredSize(new Dimension(700, 400));
        tabbedPane.addTab("Сдвиг впечатывания", printShiftPanel);

        tabbedPane.addTab("Настройки печати", printSettingsPanel);

        tabbedPane.addTab("Цвета", colorsPanel);

        networkPanel.setLayout(new AbsoluteLayout());

        serverDbRadio.setFont(new Font("Tahoma", 0, 12));
        serverDbRadio.setText("подключаться к базе данных на сервере");
        // Only the server radio has a listener; the embedded radio changes state through the
        // ButtonGroup alone.
        serverDbRadio.addActionListener(new ServerModeListener(this));
        networkPanel.add(serverDbRadio, new AbsoluteConstraints(20, 130, -1, -1));

        embeddedDbRadio.setFont(new Font("Tahoma", 0, 12));
        embeddedDbRadio.setText("использовать встроенную базу данных");
        // Placed at y=100, above the server radio at y=130, so the embedded choice is listed
        // first.
        networkPanel.add(embeddedDbRadio, new AbsoluteConstraints(20, 100, -1, -1));

        databaseLabel.setFont(new Font("Tahoma", 0, 14));
        databaseLabel.setText("Использование базы данных");
        networkPanel.add(databaseLabel, new AbsoluteConstraints(10, 70, 210, -1));

        networkLabel.setFont(new Font("Tahoma", 1, 14));
        networkLabel.setText("Работа по сети");
        networkLabel.setMinimumSize(new Dimension(600, 15));
        networkLabel.setPreferredSize(new Dimension(600, 15));
        networkPanel.add(networkLabel, new AbsoluteConstraints(10, 20, -1, -1));
        networkPanel.add(networkSeparator, new AbsoluteConstraints(10, 50, 540, 10));

        tabbedPane.addTab("Работа по сети", networkPanel);

        // The tabbed pane ends at y=422 (10+412), leaving room for the OK button placed at y=430.
        add(tabbedPane, new AbsoluteConstraints(10, 10, -1, 412));

        okButton.setText("OK");
        add(okButton, new AbsoluteConstraints(540, 430, 170, -1));
    }

}
