/*
 * Shows an About window over a parent frame: a splash picture, the product title, a
 * network-version label, the registration state, an info panel and two links. The constructor
 * builds the fixed-position layout and centers the window. It shows the network label only when
 * ConnectionSettings reports a server in use, and wires the instruction and license links to
 * AboutUrlListener and AboutLicenseListener. Nothing becomes visible until refreshState sets the
 * registration texts, rebuilds the info text and shows the dialog. Button clicks come back through
 * AboutRegisterListener and AboutCloseListener into the package-private handlers.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import report.main.StartReport;

import ru.medsoftpro.util.JHyperlinkLabel;
import ru.medsoftpro.util.MsfLink;
import ru.medsoftpro.util.NJlabel;
import ru.medsoftpro.util.SUtil;

public class AboutDialog extends JDialog {
    
    /**
     * Looked up from StartReport by key once per dialog, before the constructor body runs, and
     * reused by refreshState and onRegisterClicked.
     */
    private final String registeredText = StartReport.getString("ZV");
    private final String unregisteredText = StartReport.getString("NZV");
    private final String contactsText = StartReport.getString("RP");
    private final String registerButtonText = StartReport.getString("R");
    
    private JButton okButton;
    private JButton registerButton;
    private JLabel splashLabel;
    private JLabel infoLabel;
    private NJlabel networkVersionLabel;
    private JLabel versionLabel;
    private JHyperlinkLabel licenseLink;
    private JHyperlinkLabel instructionLink;
    private MsfLink titleLink;
    private NJlabel printLabel;

    public AboutDialog(Frame parentDialog) {
        super(parentDialog);
        // Must run first, since every widget field used below is null until initComponents creates
        // it.
        initComponents();
        
        SUtil.setCenter(this);
        
        // Replaces the placeholder caption that initComponents gave this button.
        registerButton.setText(registerButtonText);
        // Settings are read once per dialog, so the network label keeps the mode that was in force
        // when the dialog was built.
        ConnectionSettings cs = new ConnectionSettings();
        boolean serverUsed = cs.isServerUsed();
        if (serverUsed) {
            networkVersionLabel.setVisible(true);
        } else {
            networkVersionLabel.setVisible(false);
        }
        
        // The link is prepared with the same address it shows as text; on a click AboutUrlListener
        // opens the toString of whatever object the link hands it.
        instructionLink.prepareLabel("https://vendor.example/blank-disability/instruction.html");
        instructionLink.setObserver(new AboutUrlListener(this));
        instructionLink.setForeground(Color.WHITE);
        
        licenseLink.prepareLabel("Сведения о лицензии");
        licenseLink.setObserver(new AboutLicenseListener(this));
    }
    
    /**
     * Re-reads the registration state on every call, so the register button is enabled only while
     * the product is unregistered, then shows the dialog with fresh texts.
     */
    public void refreshState() {
         // обновим информацию о версии приложения
        boolean reg = StartReport.isReportAccording();
        if (reg) {
            registerButton.setEnabled(false);
            versionLabel.setText(registeredText);
        } else {
            registerButton.setEnabled(true);
            versionLabel.setText(unregisteredText);
        }
        updateInfoText();
        // Called last, so the dialog first appears with the texts already updated.
        this.setVisible(true);
    }

    
    /**
     * Builds HTML so the JLabel renders bold captions and line breaks. The version comes from the
     * UPDATE_KEY program property, which DatabaseUpgrader writes after migrating; if the key is
     * absent, StringBuilder appends the word null.
     */
    public void updateInfoText() {
        StringBuilder buf = new StringBuilder();
        buf.append("<html>");
        buf.append("<b>Версия продукта: </b>");
        buf.append((new ProgramOptions()).getProgrammProperties().getProperty("UPDATE_KEY"));
        buf.append("<br>");
        buf.append("<b>Контакты: </b>");
        buf.append(contactsText);
        buf.append("<br>");
        buf.append("<b>Система: </b>");
        buf.append(SUtil.getSystemInfo());
        buf.append("<br>");
        buf.append("<b>Java: </b>");
        buf.append(SUtil.getJavaInfo());
        buf.append("<br>");
        buf.append("<br>");
        buf.append("</html>");

        infoLabel.setText(buf.toString());
    }
   
    
    
    /**
     * Places each widget at fixed pixel coordinates with AbsoluteLayout, where a width or height
     * of -1 takes the component's preferred size. In Swing, components added earlier are painted
     * on top, so the splash picture is added after the labels and buttons it sits beneath.
     */
    private void initComponents() {

        titleLink = new MsfLink();
        instructionLink = new JHyperlinkLabel();
        printLabel = new NJlabel();
        networkVersionLabel = new NJlabel();
        registerButton = new JButton();
        versionLabel = new JLabel();
        okButton = new JButton();
        infoLabel = new JLabel();
        splashLabel = new JLabel();
        licenseLink = new JHyperlinkLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Window.pack enlarges the window to this minimum if the layout asks for less, and
        // resizing is off, so the window is at least 625 by 535.
        setMinimumSize(new java.awt.Dimension(625, 535));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLink.setFont(new java.awt.Font("Serif", Font.PLAIN, 58));
        getContentPane().add(titleLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 410, -1));

        instructionLink.setHorizontalAlignment(SwingConstants.LEFT);
        instructionLink.setText("https://vendor.example/blank-disability/instruction.html");
        instructionLink.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
        getContentPane().add(instructionLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 280, 360, -1));

        printLabel.setText("<html>Печать<br/>листков нетрудоспособности</html>");
        printLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 22));
        getContentPane().add(printLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 130, 300, -1));

        networkVersionLabel.setForeground(new java.awt.Color(10, 10, 10));
        networkVersionLabel.setText("Сетевая версия");
        networkVersionLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 20));
        getContentPane().add(networkVersionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 200, -1));

        registerButton.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
        registerButton.setText("Выход");
        registerButton.setName("btnR"); // NOI18N
        registerButton.setPreferredSize(new java.awt.Dimension(150, 25));
        registerButton.addActionListener(new AboutRegisterListener(this));
        getContentPane().add(registerButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, 200, -1));

        versionLabel.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14));
        versionLabel.setForeground(new java.awt.Color(0, 102, 102));
        versionLabel.setText("<html>Зарегистрированная версия</html>");
        versionLabel.setName("lblV"); // NOI18N
        getContentPane().add(versionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, 370, -1));

        okButton.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
        okButton.setText("OK");
        okButton.setPreferredSize(new java.awt.Dimension(100, 25));
        okButton.addActionListener(new AboutCloseListener(this));
        // The constraint width of 290 overrides the preferred width of 100, while the height of -1
        // keeps the preferred 25.
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 470, 290, -1));

        infoLabel.setBackground(new java.awt.Color(255, 255, 255));
        infoLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 12));
        infoLabel.setVerticalAlignment(SwingConstants.TOP);
        infoLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        infoLabel.setMinimumSize(new java.awt.Dimension(488, 66));
        // Needed for the white background to paint, since a JLabel is transparent by default.
        infoLabel.setOpaque(true);
        infoLabel.setPreferredSize(new java.awt.Dimension(488, 66));
        getContentPane().add(infoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 390, 599, -1));

        // The picture must be on the classpath under /image; it is added after the other widgets
        // so it is painted beneath them.
        splashLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/splash.jpg"))); // NOI18N
        splashLabel.setVerticalAlignment(SwingConstants.TOP);
        getContentPane().add(splashLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 300));

        licenseLink.setText("Сведения о лицензии");
        licenseLink.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14));
        getContentPane().add(licenseLink, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 320, 150, -1));

        pack();
    }
    
    /**
     * Обработчик нажатия кнопки регистрации
     */
    final void onRegisterClicked(ActionEvent event) {
        // The registration dialog gets this dialog as its argument. The button and text change
        // only if isRightReg reports success afterwards, so a cancelled or failed registration
        // leaves the dialog as it was.
        StartReport.startRegDialog(this);
        if (StartReport.isRightReg()) {
            registerButton.setEnabled(false);
            versionLabel.setText(registeredText);
        }
    }
    
    final void onCloseClicked(ActionEvent event) {
        this.dispose();
    }
}
