/*
 * Copies the values of a Swing form, looked up by name through ComponentsManager, onto named text
 * shapes of a PreviewManager, and draws them over a background image read from LIST.JPG. The
 * constructor builds and sizes the preview, loads the field table into fieldRows and reads the
 * image. fillFields clears, restyles and refills every shape from that table, and sets the static
 * capsLock and vkUp flags that its helpers read. showWithImage and showBlank position the layout
 * from user properties, decide whether a code image is drawn, and start the preview.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

import ru.medsoftpro.report.PreviewManager;
import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SUtil;

public class SickListFormFiller {

    private PreviewManager previewManager;
    /**
     * Each entry is a String[3] of blank shape key, form component name and type code. The codes
     * are "00" check box, "0" radio button, "-1" date split into shapes suffixed 1 to 3, and "-2"
     * combo-box prefix before a dash. "--N" is text over two shapes suffixed 1 and 2 of at most N
     * characters each, and any other number is a single text cut to that length.
     */
    private List fieldRows = new ArrayList();
    private ComponentsManager components;
    /**
     * Static, so the upper-case and VK-on-top settings are shared by all instances; fillFields
     * overwrites both from user properties on each call.
     */
    private static boolean capsLock;
    private static boolean vkUp;    // флаг "ВК сверху"
    /**
     * Stays null if ImageIO finds no reader for the file, which is why both show methods check it
     * before use.
     */
    private Image backgroundImage = null;   // фрагмент бланка - фон для печати шаблона
    /**
     * Fixed placement and scale of the background image; the show methods add the user
     * displacement dx and dy to the offsets but pass the scales unchanged.
     */
    private static Double scaleX = -3.5,
            scaleY = -0.5,
            offsetX = -3.5,
            offsetY = -6.;
    /**
     * Position and side length of the code image before displacement; showWithImage adds the
     * truncated dx and dy to the position.
     */
    private static int imageX = 10;
    private static int imageY = 10;
    private static int imageSize = 110;
    private JFrame frame;

    /**
     * An IOException while reading LIST.JPG is logged and rethrown as a RuntimeException, so
     * construction fails instead of returning a filler without its background read.
     */
    public SickListFormFiller(JFrame frame, File srcDir, ComponentsManager components) {
        this.components = components;   // элементы формы
        this.frame = frame;
        Logger.getLogger(SickListFormFiller.class.getName()).log(Level.INFO, "before previewManager");
        previewManager = new PreviewManager(srcDir);
        previewManager.setObserver(new WorkingDirListener());
        Logger.getLogger(SickListFormFiller.class.getName()).log(Level.INFO, "after previewManager");
        previewManager.getFrameTuning().setSize(new Dimension(850, 900));
        SUtil.setCenter(previewManager.getFrameTuning());
        loadRows();
        //бланк

        try {
            backgroundImage = ImageIO.read(new ProgramOptions().getFile("LIST.JPG"));
        } catch (IOException e) {
            java.util.logging.Logger.getLogger(SickListFormFiller.class.getName()).log(Level.SEVERE, null, e);
            throw new RuntimeException(e);
        }
    }

    /**
     * CORR_X, CORR_Y, DX, DY and EXTEND_VERT must all be present and numeric, or parsing throws
     * before anything is shown.
     */
    public void showWithImage(String code) {
        Properties userProperties = new ProgramOptions().getUserProperties();
        Double corrX = Double.parseDouble(userProperties.getProperty("CORR_X")),   // корректировка 
                corrY = Double.parseDouble(userProperties.getProperty("CORR_Y"));

        // The effective shift is the stored displacement plus its correction, e.g. DX 2.0 and
        // CORR_X 0.5 give dx 2.5; EXTEND_VERT may carry a percent sign, so "5%" becomes 0.05.
        double dx = Double.parseDouble(userProperties.getProperty("DX")) + corrX,
                dy = Double.parseDouble(userProperties.getProperty("DY")) + corrY,
                extendVert = Double.parseDouble(userProperties.getProperty("EXTEND_VERT").replace("%", "")) / 100.0;

        previewManager.setDisplacement(dx, dy, extendVert);
        if (backgroundImage != null) {
            previewManager.setBackgroundImage(backgroundImage, offsetX + dx, offsetY + dy, scaleX, scaleY);
        }

        SickLeaveValidator validator = new SickLeaveValidator();
        if (validator.validate(components)) {
            DataMatrixGenerator generator = new DataMatrixGenerator();
            // The cast truncates toward zero, so with dx 2.5 the image lands at x 12 while
            // setDisplacement received the full 2.5.
            previewManager.setImage(generator.createCodeImage(code), imageX + (int) dx, imageY + (int) dy, imageSize, imageSize);

        } else {
            // On failed validation the error is shown and any earlier code image is removed, but
            // execution continues and the preview still starts without a code image.
            validator.showMissingDataError(frame);
            previewManager.clearImage();
        }

        previewManager.setNormScale();
        previewManager.getFrameTuning().setState(JFrame.NORMAL);
        // DEFAULT_PRINTER is optional; when it is absent no printer is set here.
        String printerName = userProperties.getProperty("DEFAULT_PRINTER");
        if (printerName != null) {
            previewManager.setDefaultPrinter(printerName);   // Сделать принтером по умолчанию уже выбранный
        }
        previewManager.start();    // пускаем

    }

    /**
     * Same placement steps as showWithImage, but skips validation and always clears the code
     * image, so no code is drawn whatever the form holds.
     */
    public void showBlank() {
        Properties userProperties = new ProgramOptions().getUserProperties();
        Double corrX = Double.parseDouble(userProperties.getProperty("CORR_X")),   // корректировка 
                corrY = Double.parseDouble(userProperties.getProperty("CORR_Y"));

        double dx = Double.parseDouble(userProperties.getProperty("DX")) + corrX,
                dy = Double.parseDouble(userProperties.getProperty("DY")) + corrY,
                extendVert = Double.parseDouble(userProperties.getProperty("EXTEND_VERT").replace("%", "")) / 100.0;

        previewManager.setDisplacement(dx, dy, extendVert);
        if (backgroundImage != null) {
            previewManager.setBackgroundImage(backgroundImage, offsetX + dx, offsetY + dy, scaleX, scaleY);
        }
        previewManager.clearImage();

        previewManager.setNormScale();
        previewManager.getFrameTuning().setState(JFrame.NORMAL);
        String printerName = userProperties.getProperty("DEFAULT_PRINTER");
        if (printerName != null) {
            previewManager.setDefaultPrinter(printerName);   // Сделать принтером по умолчанию уже выбранный
        }
        previewManager.start();    // пускаем

    }

    /**
     * Reads CAPS, VK_UP and TWO_STRING, which must exist since get(...).toString() throws on a
     * missing key. It then clears, restyles and respaces every shape before filling, so text from
     * an earlier fill does not remain in shapes the current data leaves empty.
     */
    public void fillFields() {
        ProgramOptions options = new ProgramOptions();  // загружаем пользовательские данные
        capsLock = Boolean.parseBoolean(options.getUserProperties().get("CAPS").toString());
        vkUp = Boolean.parseBoolean(options.getUserProperties().get("VK_UP").toString());
        Boolean twoString = Boolean.parseBoolean(options.getUserProperties().get("TWO_STRING").toString());

        clearAll();
        applyFonts();
        applySpacing();

        for (Object fieldRaw : fieldRows) {
            String[] field = (String[]) fieldRaw;// key maxLength

            // Check-box rows print V when selected and a space otherwise.
            if (field[2].equals("00")) {
                if (components.getCheckBox(field[1]).isSelected()) {

                    previewManager.setText(field[0], "V");

                } else {
                    previewManager.setText(field[0], " ");
                }

            } else if (field[2].equals("0")) {
                // A missing radio button is skipped, leaving the shape blank from clearAll.
                JRadioButton rb = components.getRadioButton(field[1]);
                if (rb != null) {                        
                    if (rb.isSelected()) {
                        previewManager.setText(field[0], "V");
                    } else {
                        previewManager.setText(field[0], " ");
                    }
                }
            } else if (field[2].equals("-1")) {
                // A null value leaves all three date shapes blank.
                String date = (String) components.getFormattedTextField(field[1]).getValue();
                if (date != null) {
                    fillDateParts(field[0], date);
                }
            } else if (field[2].equals("-2")) {
                String item = (String) components.getComboBox(field[1]).getSelectedItem();
                // Null or empty selections are skipped; any other item must contain a dash, as
                // fillPrefixBeforeDash requires.
                if (item != null && !item.equals("")) {
                    fillPrefixBeforeDash(field[0], item);
                }
            } else if (field[2].length() > 2
                    && field[2].substring(0, 2).equals("--")) {
                // The width follows the two dashes, e.g. "--14" gives 14 characters per line.
                int lengthField = Integer.parseInt(field[2].substring(2, field[2].length()));
                String fio = components.getTextField(field[1]).getText();
                if (capsLock) {
                    fio = fio.toUpperCase();
                }
                // The last character of the component name picks the section's VK check box, e.g.
                // POST2 reads CB_VK2 and, when it is set, the second text from POST2_VK.
                String section = field[1].substring(field[1].length() - 1, field[1].length());
                if (components.getCheckBox("CB_VK" + section).isSelected()) {    // Если стоит ВК, то заполняем 2 строки
                    String fio2 = components.getTextField(field[1] + "_VK").getText();
                    if (capsLock) {
                        fio2 = fio2.toUpperCase();
                    }
                    String prefix1 = "1";
                    String prefix2 = "2";
                    // Normally the main text goes to suffix 1 and the VK text to suffix 2; VK_UP
                    // swaps them.
                    if (vkUp) {   // меняем строки местами, ВК сверху
                        prefix1 = "2";
                        prefix2 = "1";
                    }
                    if (fio.length() > lengthField) {
                        previewManager.setText(field[0] + prefix1,
                                fio.substring(0, lengthField));
                    } else {
                        previewManager.setText(field[0] + prefix1, fio);
                    }
                    if (fio2.length() > lengthField) {
                        previewManager.setText(field[0] + prefix2,
                                fio2.substring(0, lengthField));
                    } else {
                        previewManager.setText(field[0] + prefix2, fio2);
                    }

                } else {
                    if (fio.length() > lengthField) {
                        previewManager.setText(field[0] + "1",
                                fio.substring(0, lengthField));
                        String rest = fio.substring(lengthField, fio.length());   // остаток текста во вторую строку
                        if (rest.length() > lengthField) {
                            rest = rest.substring(0, lengthField);
                        }
                        if (twoString) {
                            previewManager.setText(field[0] + "2", rest);
                        }
                    } else {
                        previewManager.setText(field[0] + "1", fio);

                    }
                }

            } else {
                // Any other code is parsed as a plain maximum length, e.g. "28" cuts a
                // 30-character surname to 28 characters.
                int lengthField = Integer.parseInt(field[2]);   // максимальная длина поля
                String fio = components.getTextField(field[1]).getText();
                if (capsLock) {
                    fio = fio.toUpperCase();
                }

                if (fio.length() > lengthField) {
                    previewManager.setText(field[0],
                            fio.substring(0, lengthField));
                } else {
                    previewManager.setText(field[0], fio);
                }
            }

        }
        JComboBox sex = components.getComboBox("SEX");

        // The selected item is compared with the Russian labels for male and female, so any other
        // item leaves both MALE and FEMALE blank from clearAll.
        if (sex.getSelectedItem().equals("мужской")) {
            previewManager.setText("MALE", "V");
        } else if (sex.getSelectedItem().equals("женский")) {
            previewManager.setText("FEMALE", "V");

        }

        JComboBox invalid = components.getComboBox("CB_INVALID");
        // Index 0 prints nothing; any other index prints its own number, e.g. the third item,
        // index 2, prints 2.
        if (invalid.getSelectedIndex() == 0) {
            previewManager.setText("INVALID", "");
        } else {
            previewManager.setText("INVALID", Integer.toString(invalid.getSelectedIndex()));
        }

        // Lines are only switched on here, never off, and clearAll does not touch them, so hiding
        // them relies on clearFields.
        boolean line1 = components.getCheckBox("CB_LINE1").isSelected();
        boolean line2 = components.getCheckBox("CB_LINE2").isSelected();
        boolean line3 = components.getCheckBox("CB_LINE3").isSelected();
        if (line1) {
            previewManager.setLineVisible("LINE_1", true);
        }
        if (line2) {
            previewManager.setLineVisible("LINE_2", true);
        }
        if (line3) {
            previewManager.setLineVisible("LINE_3", true);
        }
    }

    /**
     * Takes a list of shape key strings, not the fieldRows table, which this parameter shadows.
     * LINE_1 to LINE_3 are hidden, and every other key has its text emptied.
     */
    public void clearFields(List fieldRows) {

        for (Iterator it = fieldRows.iterator(); it.hasNext();) {
            String field = (String) it.next();

            if (field.equals("LINE_1") || field.equals("LINE_2") || field.equals("LINE_3")) {
                previewManager.setLineVisible(field, false);
            } else {
                previewManager.setText(field, "");
            }
        }
    }

    /**
     * FONT_NAME and FONT_SIZE are optional, defaulting to Monospaced and 9. Radio-button rows get
     * a 6-point font of the same family and every other shape the user font, with date and
     * two-line rows covering each suffixed shape.
     */
    private void applyFonts() {     // установка шрифтов полей
        Properties userProperties = new ProgramOptions().getUserProperties();
        String defaultFontName = "Monospaced";
        if (userProperties.getProperty("FONT_NAME") != null) {
            defaultFontName = userProperties.getProperty("FONT_NAME");
        }

        Integer defaultFontSize = 9;
        if (userProperties.getProperty("FONT_SIZE") != null) {
            defaultFontSize = Integer.parseInt(userProperties.getProperty("FONT_SIZE"));
        }

        Font myFont = new Font(defaultFontName, Font.PLAIN, defaultFontSize);
        Font font_2 = new Font(defaultFontName, Font.PLAIN, 6);
        for (Object fieldRaw : fieldRows) {
            String[] field = (String[]) fieldRaw;// key maxLength
            // дата -1 рисуется в 3 части, поле "--" в 2 строки
            if (field[2].equals("-1")) {
                previewManager.getSpacingShape(field[0] + "1").setFont(myFont);
                previewManager.getSpacingShape(field[0] + "2").setFont(myFont);
                previewManager.getSpacingShape(field[0] + "3").setFont(myFont);
            } else if (field[2].length() > 2 && field[2].substring(0, 2).equals("--")) {
                previewManager.getSpacingShape(field[0] + "1").setFont(myFont);
                previewManager.getSpacingShape(field[0] + "2").setFont(myFont);
            } else if (field[2].equals("0")) {  // чекбоксы всякие
                previewManager.getSpacingShape(field[0]).setFont(font_2);
            } else {
                previewManager.getSpacingShape(field[0]).setFont(myFont);
            }
        }
        // Runs after the loop, so EXCHANGE, a "00" row that the loop gave the user font, ends up
        // with the small font; MALE and FEMALE are not in the table at all.
        previewManager.getSpacingShape("MALE").setFont(font_2);
        previewManager.getSpacingShape("FEMALE").setFont(font_2);
        previewManager.getSpacingShape("EXCHANGE").setFont(font_2);
    }

    /**
     * INVALID must be present and numeric. Every shape gets that same interval, including each
     * suffixed date and two-line part and the three extra keys.
     */
    private void applySpacing() {   // применение спейсинга 

        Properties userProperties = new ProgramOptions().getUserProperties();
        Double interval = Double.parseDouble(userProperties.getProperty("INTERVAL"));

        for (Object fieldRaw : fieldRows) {
            String[] field = (String[]) fieldRaw;// key maxLength
            // дата -1 рисуется в 3 части, поле "--" в 2 строки
            if (field[2].equals("-1")) {
                previewManager.getSpacingShape(field[0] + "1").setSpace(interval);
                previewManager.getSpacingShape(field[0] + "2").setSpace(interval);
                previewManager.getSpacingShape(field[0] + "3").setSpace(interval);
            } else if (field[2].length() > 2 && field[2].substring(0, 2).equals("--")) {
                previewManager.getSpacingShape(field[0] + "1").setSpace(interval);
                previewManager.getSpacingShape(field[0] + "2").setSpace(interval);
            } else if (field[2].equals("0")) {  // чекбоксы всякие
                previewManager.getSpacingShape(field[0]).setSpace(interval);
            } else {
                previewManager.getSpacingShape(field[0]).setSpace(interval);
            }
        }
        previewManager.getSpacingShape("MALE").setSpace(interval);
        previewManager.getSpacingShape("FEMALE").setSpace(interval);
        previewManager.getSpacingShape("EXCHANGE").setSpace(interval);

    }

    /**
     * Empties the text of each table shape, expanding date rows to three keys and two-line rows to
     * two, plus MALE and FEMALE, which sit outside the table. INVALID and the three lines are left
     * as they are.
     */
    private void clearAll() {
        for (Object fieldRaw : fieldRows) {
            String[] field = (String[]) fieldRaw;  // key length
            if (field[2].equals("-1")) {
                previewManager.setText(field[0] + "1", "");
                previewManager.setText(field[0] + "2", "");
                previewManager.setText(field[0] + "3", "");
            } else if (field[2].length() > 2 && field[2].substring(0, 2).equals("--")) {
                previewManager.setText(field[0] + "1", "");
                previewManager.setText(field[0] + "2", "");
            } else {
                previewManager.setText(field[0], "");
            }
        }
        previewManager.setText("MALE", "");
        previewManager.setText("FEMALE", "");
        previewManager.clearDynamicFields();
    }

    /**
     * Expects a day.month.year string of at least ten characters and takes fixed positions 0-2,
     * 3-5 and 6-10, so "DD.MM.YYYY" yields DD, MM and YYYY. An empty string prints nothing,
     * leaving the parts blank.
     */
    private void fillDateParts(String fieldName, String date) {
        if (capsLock) {
            date = date.toUpperCase();
        }
        if (!date.equals("")) {
            String day = date.substring(0, 2);
            String month = date.substring(3, 5);
            String year = date.substring(6, 10);
            previewManager.setText(fieldName + "1", day);
            previewManager.setText(fieldName + "2", month);
            previewManager.setText(fieldName + "3", year);
        }
    }

    /**
     * Keeps the text before the first dash, then drops the last character of a three-character
     * prefix or keeps the first three otherwise. So "12 - x" gives "12 " and then "12", while "017
     * - x" gives "017 " and then "017". The item must contain a dash and, unless the prefix is
     * three long, have at least three characters before it, or substring throws.
     */
    private void fillPrefixBeforeDash(String name, String str) {
        str = str.substring(0, str.indexOf("-"));
        if (capsLock) {
            str = str.toUpperCase();
        }
        if (str.length() == 3) {
            str = str.substring(0, 2);
        } else {
            str = str.substring(0, 3);
        }
        previewManager.setText(name, str);
    }

    // Соответствие полей формы и полей на бланке
    private void loadRows() {
        // Row order is the fill order, and several blank keys reuse one component. For example,
        // SURNAME feeds both SURNAME and SURNAME_DOWN, so such values are written to two shapes.
        fieldRows.add(new String[]{"PRIMARY", "CB_PRIMARY", "0"});
        fieldRows.add(new String[]{"DUBLICATE", "CB_DUBLICATE", "0"});
        fieldRows.add(new String[]{"NUMBER", "NUMBER", "12"});
        fieldRows.add(new String[]{"HOSPITAL_NAME", "HOSPITAL_NAME", "38"});
        fieldRows.add(new String[]{"HOSPITAL_ADRESS", "HOSPITAL_ADRESS", "38"});
        fieldRows.add(new String[]{"DATE_GIVE", "DATE_GIVE", "-1"}); // Дата выдачи
        fieldRows.add(new String[]{"OGRN", "OGRN", "15"});

        fieldRows.add(new String[]{"SURNAME", "SURNAME", "28"});
        fieldRows.add(new String[]{"NAME", "NAME", "28"});
        fieldRows.add(new String[]{"PATRONYMIC", "PATRONYMIC", "28"});

        fieldRows.add(new String[]{"DATE_BIRTH", "DATE_BIRTH", "-1"});
        fieldRows.add(new String[]{"CASE_DISABILITY", "CASE_DISABILITY", "-2"});
        fieldRows.add(new String[]{"CASE_DISABILITY2", "CASE_DISABILITY2", "-2"});
        fieldRows.add(new String[]{"KOD_CHANGE", "KOD_CHANGE", "-2"});
        fieldRows.add(new String[]{"WORK_PLACE", "WORK_PLACE", "29"});
        fieldRows.add(new String[]{"PREG_REG", "CB_PREG_REG", "0"});
        fieldRows.add(new String[]{"NO_PREG_REG", "CB_NO_PREG_REG", "0"});
        fieldRows.add(new String[]{"NUMBER_MAIN", "NUMBER_MAIN", "12"});
        // Keys ending in an underscore become DATE1_1, DATE1_2 and DATE1_3 once the date suffixes
        // are appended.
        fieldRows.add(new String[]{"DATE1_", "DATE1", "-1"});
        fieldRows.add(new String[]{"DATE2_", "DATE2", "-1"});
        fieldRows.add(new String[]{"NUMBER_BLANK", "NUMBER_BLANK", "7"});
        fieldRows.add(new String[]{"OGRN_SANATORIAN", "OGRN_SANATORIAN", "15"});

        fieldRows.add(new String[]{"AGE_YEAR1", "AGE_YEAR1", "2"});
        fieldRows.add(new String[]{"AGE_MONTH1", "AGE_MONTH1", "2"});
        fieldRows.add(new String[]{"AGE_YEAR2", "AGE_YEAR2", "2"});
        fieldRows.add(new String[]{"AGE_MONTH2", "AGE_MONTH2", "2"});

        fieldRows.add(new String[]{"PARENTAGE1", "PARENTAGE1", "-2"});
        fieldRows.add(new String[]{"PARENTAGE2", "PARENTAGE2", "-2"});

        fieldRows.add(new String[]{"ILL_NAME1", "ILL_NAME1", "39"});
        fieldRows.add(new String[]{"ILL_NAME2", "ILL_NAME2", "39"});
        
        fieldRows.add(new String[]{"VIOLATION", "VIOLATION", "-2"});
        fieldRows.add(new String[]{"VIOLATION_DATE", "VIOLATION_DATE", "-1"});
        
        fieldRows.add(new String[]{"STACIONAR_DATE_BEGIN", "STACIONAR_DATE_BEGIN", "-1"});
        fieldRows.add(new String[]{"STACIONAR_DATE_END", "STACIONAR_DATE_END", "-1"});
        fieldRows.add(new String[]{"DIRECTION_DATE", "DIRECTION_DATE", "-1"});
        fieldRows.add(new String[]{"REGISTRATION_DATE", "REGISTRATION_DATE", "-1"});
        fieldRows.add(new String[]{"EXAMINATION_DATE", "EXAMINATION_DATE", "-1"});
        
        // Each of the three periods uses component names ending in its section digit, which the
        // "--" branch relies on to find CB_VK1 to CB_VK3.
        fieldRows.add(new String[]{"DATE_DISABILITY_BEGIN1_", "DISABILITY_BEGIN1", "-1"});
        fieldRows.add(new String[]{"DATE_DISABILITY_END1_", "DISABILITY_END1", "-1"});
        fieldRows.add(new String[]{"POST1_", "POST1", "--9"});
        fieldRows.add(new String[]{"DOCTOR1_", "DOCTOR1", "--14"});


        fieldRows.add(new String[]{"DATE_DISABILITY_BEGIN2_", "DISABILITY_BEGIN2", "-1"});
        fieldRows.add(new String[]{"DATE_DISABILITY_END2_", "DISABILITY_END2", "-1"});
        fieldRows.add(new String[]{"POST2_", "POST2", "--9"});
        fieldRows.add(new String[]{"DOCTOR2_", "DOCTOR2", "--14"});

        fieldRows.add(new String[]{"DATE_DISABILITY_BEGIN3_", "DISABILITY_BEGIN3", "-1"});
        fieldRows.add(new String[]{"DATE_DISABILITY_END3_", "DISABILITY_END3", "-1"});
        fieldRows.add(new String[]{"POST3_", "POST3", "--9"});
        fieldRows.add(new String[]{"DOCTOR3_", "DOCTOR3", "--14"});

        fieldRows.add(new String[]{"WORK_DATE", "WORK_DATE", "-1"});
        fieldRows.add(new String[]{"OTHER", "OTHER", "-2"});
        fieldRows.add(new String[]{"OTHER_DATE", "OTHER_DATE", "-1"});
        fieldRows.add(new String[]{"NEXT_NUMBER", "NEXT_NUMBER", "12"});
        

        fieldRows.add(new String[]{"SURNAME_DOWN", "SURNAME", "28"});
        fieldRows.add(new String[]{"NAME_DOWN", "NAME", "28"});
        fieldRows.add(new String[]{"PATRONYMIC_DOWN", "PATRONYMIC", "28"});

        fieldRows.add(new String[]{"NUMBER_DOWN", "NUMBER", "12"});
        fieldRows.add(new String[]{"DOCTOR", "DOCTOR", "16"});
        fieldRows.add(new String[]{"NUMBER_DOCUMENT", "NUMBER_DOCUMENT", "10"});
        fieldRows.add(new String[]{"NUMBER_MAIN_DOWN", "NUMBER_MAIN", "12"});
        fieldRows.add(new String[]{"WORK_PLACE_DOWN", "WORK_PLACE", "29"});
        fieldRows.add(new String[]{"DATE_GIVE_DOWN", "DATE_GIVE", "-1"}); // Дата выдачи
        fieldRows.add(new String[]{"PRIMARY_DOWN", "CB_PRIMARY", "0"});
        fieldRows.add(new String[]{"DUBLICATE_DOWN", "CB_DUBLICATE", "0"});
        
        fieldRows.add(new String[]{"WORK_PLACE_MAIN", "CB_WORK_PLACE_MAIN", "0"});
        fieldRows.add(new String[]{"WORK_PLACE_PLURAL", "CB_WORK_PLACE_PLURAL", "0"});
        
        fieldRows.add(new String[]{"WORK_PLACE_MAIN_DOWN", "CB_WORK_PLACE_MAIN", "0"});
        fieldRows.add(new String[]{"WORK_PLACE_PLURAL_DOWN", "CB_WORK_PLACE_PLURAL", "0"});
        
        // The only "00" row, so fillFields reads it with getCheckBox rather than getRadioButton,
        // and applyFonts later resets its font.
        fieldRows.add(new String[]{"EXCHANGE", "CB_EXCHANGE", "00"});

    }
}
