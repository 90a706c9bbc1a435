/*
 * Stand-in for the maker's library class ru.medsoftpro.report.PreviewManager, the print renderer (outside code
 * that can't be had), written from its callers. It keeps each key's text, list, font, spacing and line
 * visibility, the displacement, the background image and the image as they are set, and start() shows its
 * frame with a page (A4, in points) holding the background image, the image, then every non-empty text as a
 * "KEY  text" row, the visible lines, and the lists as columns; the "Печать" button prints that page through
 * java.awt.print to the printer set with setDefaultPrinter. It does not read the .udx template (the maker's
 * format), so nothing is placed at the form's own positions; there is no zoom (setNormScale does nothing).
 */
package ru.medsoftpro.report;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.print.PrintService;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import ru.medsoftpro.util.InterformListener;

public class PreviewManager {

    private static final int PAGE_W = 595, PAGE_H = 842, LABEL_W = 110;
    private static final Font LABEL_FONT = new Font("SansSerif", Font.PLAIN, 7);

    private final File template;
    private final JFrame frame = new JFrame("Предварительный просмотр");
    private final Page page = new Page();
    private InterformListener observer;
    private final Map<String, String> texts = new LinkedHashMap<String, String>();
    private final Map<String, List> lists = new LinkedHashMap<String, List>();
    private final Map<String, SpacingShape> shapes = new HashMap<String, SpacingShape>();
    private final Map<String, Boolean> lines = new LinkedHashMap<String, Boolean>();
    private double dx, dy, extendVert = 1;
    private Image backgroundImage;
    private double backgroundX, backgroundY, scaleX, scaleY;
    private Image image;
    private int imageX, imageY, imageW, imageH;
    private String printerName;

    public PreviewManager(File template) {
        this.template = template;
        JButton printButton = new JButton("Печать");
        printButton.addActionListener(e -> print());
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        bar.add(printButton);
        frame.getContentPane().add(bar, BorderLayout.NORTH);
        frame.getContentPane().add(new JScrollPane(page), BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    /** Kept only: the stand-in opens no file dialog after which the working folder would need restoring. */
    public void setObserver(InterformListener observer) {
        this.observer = observer;
    }

    public JFrame getFrameTuning() {
        return frame;
    }

    public void setDisplacement(double dx, double dy, double extendVert) {
        this.dx = dx;
        this.dy = dy;
        this.extendVert = extendVert;
    }

    /** The image is fitted to the page width, then stretched by scaleX/scaleY percent. */
    public void setBackgroundImage(Image img, double x, double y, double scaleX, double scaleY) {
        backgroundImage = img;
        backgroundX = x;
        backgroundY = y;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setImage(Image img, int x, int y, int w, int h) {
        image = img;
        imageX = x;
        imageY = y;
        imageW = w;
        imageH = h;
    }

    public void clearImage() {
        image = null;
    }

    public void setNormScale() {
    }

    public void setDefaultPrinter(String name) {
        printerName = name;
    }

    public void setText(String key, String value) {
        texts.put(key, value);
    }

    public void setTextList(String key, List values) {
        lists.put(key, values);
    }

    public void setLineVisible(String key, boolean visible) {
        lines.put(key, visible);
    }

    /** Drops the lists. */
    public void clearDynamicFields() {
        lists.clear();
    }

    /** The key's shape, made on first use, never null. */
    public SpacingShape getSpacingShape(String key) {
        SpacingShape shape = shapes.get(key);
        if (shape == null) {
            shape = new SpacingShape();
            shapes.put(key, shape);
        }
        return shape;
    }

    public void start() {
        page.revalidate();
        page.repaint();
        frame.setVisible(true);
        frame.toFront();
    }

    private void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        try {
            for (PrintService service : PrinterJob.lookupPrintServices()) {
                if (service.getName().equals(printerName)) {
                    job.setPrintService(service);
                }
            }
            job.setPrintable(page);
            if (job.printDialog()) {
                job.print();
            }
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(frame, "Ошибка печати: " + ex.getMessage(), "Печать", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Draws the page from its top-left corner and returns how far it reaches. */
    private Dimension paintPage(Graphics2D g) {
        int right = 0;
        double y = dy + 20;
        if (backgroundImage != null && backgroundImage.getWidth(null) > 0) {
            double k = (double) PAGE_W / backgroundImage.getWidth(null);
            g.drawImage(backgroundImage, (int) backgroundX, (int) backgroundY,
                    (int) (backgroundImage.getWidth(null) * k * (1 + scaleX / 100)),
                    (int) (backgroundImage.getHeight(null) * k * (1 + scaleY / 100)), null);
        }
        if (image != null) {
            g.drawImage(image, imageX, imageY, imageW, imageH, null);
            y = Math.max(y, imageY + imageH + 15);
        }
        double x = dx + 10;
        for (Map.Entry<String, String> e : texts.entrySet()) {
            String text = e.getValue();
            if (text == null || text.trim().isEmpty()) {
                continue;
            }
            SpacingShape shape = getSpacingShape(e.getKey());
            FontMetrics fm = g.getFontMetrics(shape.getFont());
            int w = shape.getSpace() > 0 ? (int) (text.length() * shape.getSpace()) : fm.stringWidth(text);
            label(g, e.getKey(), x, y, LABEL_W + w + 4, fm.getHeight());
            g.setFont(shape.getFont());
            for (int i = 0; i < text.length() && shape.getSpace() > 0; i++) {
                g.drawString(text.substring(i, i + 1), (float) (x + LABEL_W + i * shape.getSpace()), (float) y);
            }
            if (shape.getSpace() <= 0) {
                g.drawString(text, (float) (x + LABEL_W), (float) y);
            }
            right = Math.max(right, (int) x + LABEL_W + w + 4);
            y += Math.max(fm.getHeight(), 10) * extendVert;
        }
        for (Map.Entry<String, Boolean> e : lines.entrySet()) {
            if (e.getValue()) {
                label(g, e.getKey(), x, y, LABEL_W + 204, 10);
                g.drawLine((int) x + LABEL_W, (int) y - 3, (int) x + LABEL_W + 200, (int) y - 3);
                y += 12 * extendVert;
            }
        }
        double top = y + 10, bottom = top;
        for (Map.Entry<String, List> e : lists.entrySet()) {
            Font font = getSpacingShape(e.getKey()).getFont();
            FontMetrics fm = g.getFontMetrics(font);
            int w = g.getFontMetrics(LABEL_FONT).stringWidth(e.getKey());
            for (Object o : e.getValue()) {
                w = Math.max(w, fm.stringWidth(String.valueOf(o)));
            }
            label(g, e.getKey(), x, top, w + 8, 10);
            double rowY = top + fm.getHeight() * extendVert;
            g.setFont(font);
            for (Object o : e.getValue()) {
                g.drawString(String.valueOf(o), (float) x, (float) rowY);
                rowY += fm.getHeight() * extendVert;
            }
            bottom = Math.max(bottom, rowY);
            x += w + 8;
            right = Math.max(right, (int) x);
        }
        return new Dimension(right, (int) bottom);
    }

    /** A white box for the row and the key in small grey letters at its left. */
    private static void label(Graphics2D g, String key, double x, double y, int w, int h) {
        g.setColor(Color.WHITE);
        g.fillRect((int) x, (int) y - h + 2, w, h + 1);
        g.setColor(Color.GRAY);
        g.setFont(LABEL_FONT);
        g.drawString(key, (float) x, (float) y);
        g.setColor(Color.BLACK);
    }

    private class Page extends JPanel implements Printable {

        /** How far the drawing reaches. */
        private Dimension measure() {
            Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
            Dimension d = paintPage(g);
            g.dispose();
            return d;
        }

        @Override
        public Dimension getPreferredSize() {
            Dimension d = measure();
            return new Dimension(Math.max(PAGE_W, d.width), Math.max(PAGE_H, d.height));
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(Color.LIGHT_GRAY);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, getPreferredSize().width, getPreferredSize().height);
            g.setColor(Color.BLACK);
            paintPage((Graphics2D) g);
        }

        /** Page by page down the drawing, when it is longer than one sheet. */
        @Override
        public int print(Graphics g, PageFormat format, int index) {
            if (index > 0 && index * format.getImageableHeight() >= measure().height) {
                return NO_SUCH_PAGE;
            }
            Graphics2D g2 = (Graphics2D) g;
            g2.clipRect((int) format.getImageableX(), (int) format.getImageableY(),
                    (int) format.getImageableWidth(), (int) format.getImageableHeight());
            g2.translate(format.getImageableX(), format.getImageableY() - index * format.getImageableHeight());
            g2.setColor(Color.BLACK);
            paintPage(g2);
            return PAGE_EXISTS;
        }
    }
}
