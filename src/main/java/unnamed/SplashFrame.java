/*
 * Shows an undecorated startup window: the splash picture with brand, product, network, version
 * and contact labels laid over it at fixed positions. The constructor builds the layout, centers
 * the frame and blanks the version text. It shows the network label only when ConnectionSettings
 * reports a server in use. updateVersionLabel later fills in the version from the UPDATE_KEY
 * program property, so calling it after DatabaseUpgrader saves the key shows the migrated version.
 */
package unnamed;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import ru.medsoftpro.util.NJlabel;
import ru.medsoftpro.util.SUtil;

/**
 * В фрейме показывается заставка приложения
 * и версия продукта
 */
public class SplashFrame extends JFrame {
    
    private JLabel backgroundLabel;
    private NJlabel networkLabel;
    private NJlabel brandLabel;
    private NJlabel versionLabel;
    private NJlabel siteLabel;
    private NJlabel emailLabel;
    private NJlabel printLabel;   

    /**
     * Creates new form SplashFrame
     */
    public SplashFrame() {
        // Must run first, since every label field used below is null until initComponents creates
        // it.
        initComponents();
        
        SUtil.setCenter(this);
        
        // Clears the design-time placeholder, so no version shows until updateVersionLabel runs.
        versionLabel.setText("");
        
        // Read once; the network label keeps this visibility for the life of the frame.
        ConnectionSettings cs = new ConnectionSettings();
        boolean serverUsed = cs.isServerUsed();
        
        if (serverUsed) {
            networkLabel.setVisible(true);
        } else {
            networkLabel.setVisible(false);
        }
    }
    
    
    /**
     * Reads the program properties anew on each call; a missing key shows as ver. null because
     * string concatenation turns null into that text.
     */
    public void updateVersionLabel() {
        ProgramOptions options = new ProgramOptions();
        versionLabel.setText("ver. " + options.getProgrammProperties().getProperty("UPDATE_KEY"));
    }
   
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        brandLabel = new NJlabel();
        networkLabel = new NJlabel();
        versionLabel = new NJlabel();
        siteLabel = new NJlabel();
        emailLabel = new NJlabel();
        printLabel = new NJlabel();
        backgroundLabel = new JLabel();

        // Closing this frame by any means ends the JVM, not just the splash window.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // Must be set while the frame is not yet displayable, that is before pack below, or Swing
        // throws IllegalComponentStateException.
        setUndecorated(true);
        // AbsoluteLayout places each label at its given pixel coordinates and allows overlap,
        // which is how the text sits on the picture.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        brandLabel.setText("<html><p  style=\" text-shadow: 2px 2px;\"><strong><em><span style=\"color: #0000cd;\">v</span><span style=\"color: #000000;\">en</span><span style=\"color: #0000cd;\">d</span><span style=\"color: #000000;\">or</span><span style=\"color: #ff0000;\">.</span><span style=\"color: #000000;\">example</span></em></span></strong></span></p><hnml>");
        brandLabel.setFont(new java.awt.Font("Serif", Font.ITALIC, 58));
        getContentPane().add(brandLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 410, 80));

        networkLabel.setForeground(new java.awt.Color(10, 10, 10));
        networkLabel.setText("Сетевая версия");
        networkLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 20));
        getContentPane().add(networkLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 200, -1));

        versionLabel.setForeground(new java.awt.Color(2, 2, 118));
        versionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        versionLabel.setText("ver. 1.0.29");
        versionLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 24));
        // A fixed 230 by 30 box with right alignment makes the version text end at the same edge
        // whatever its length.
        getContentPane().add(versionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 153, 230, 30));

        siteLabel.setForeground(new java.awt.Color(245, 245, 245));
        siteLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        siteLabel.setText("https://vendor.example/");
        siteLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));
        getContentPane().add(siteLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 300, 220, -1));

        emailLabel.setForeground(new java.awt.Color(245, 245, 245));
        emailLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        emailLabel.setText("admin@vendor.example");
        emailLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 18));
        getContentPane().add(emailLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 330, 260, -1));

        printLabel.setText("<html>Печать<br/>листков нетрудоспособности</html>");
        printLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 22));
        getContentPane().add(printLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 130, 300, -1));

        backgroundLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/splash.jpg"))); // NOI18N
        // Added last, so Swing paints it beneath every label; -1 width and height take the label's
        // preferred size, which is the icon's own size.
        getContentPane().add(backgroundLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }// </editor-fold>//GEN-END:initComponents

}
