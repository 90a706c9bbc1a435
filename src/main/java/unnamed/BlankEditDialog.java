/*
 * Shows a modal Swing form for recording a completed temporary-disability case for a Blank entity,
 * and saves it. The constructor builds the components and registers them with a ComponentsManager,
 * which finds components by the names given to them with setName. One of the open methods must run
 * before the dialog is shown: it sets blank, caseDisease, mode and modified, fills the fields and
 * locks or unlocks the personal data. Listener classes call back into the package-private
 * handlers. onOkClicked validates the form, copies the fields into caseDisease and, depending on
 * mode, into blank, then saves through BlankDao and sets saved for the caller to read.
 */
package unnamed;

import zenvator.doctors.Doctor;
import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;
import zenvator.worktable.Workplace;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;
import ru.medsoftpro.util.SUtil;

/**
 * The dialog state lives in the fields blank, caseDisease, mode and modified. The open methods set
 * them and onOkClicked reads them, so the same instance should be opened again before it is
 * reused.
 */
public class BlankEditDialog extends JDialog {

    /**
     * The constructor casts its parent to JFrame, so passing any other kind of Frame throws
     * ClassCastException. The frame is later used as the owner of calendar pickers, the diagnosis
     * selector and message boxes.
     */
    private JFrame frame;
    private Blank blank;
    private ComponentsManager componentsManager;
    /**
     * When this is false, onOkClicked closes the dialog without validating or saving. openNew and
     * openContinuation set it to true up front. Picking a diagnosis or a date from a calendar also
     * sets it, as does whatever ModificationListener does with this dialog.
     */
    boolean modified;
    private CaseDisease caseDisease;
    /**
     * Holds one of the MODE_ constants below. onOkClicked compares it to decide whether
     * caseDisease is attached to blank and whether the personal fields are copied back.
     */
    private int mode;
    /**
     * These values are only compared for equality with mode. Their numbers carry no meaning
     * elsewhere in this class.
     */
    private final int MODE_CASE_ONLY = 8;
    private final int MODE_EDIT = 10;
    private final int MODE_CONTINUATION = 12;
    private final int MODE_NEW = 14;
    private final int MODE_VIEW = 16;
    /**
     * Becomes true only after saveOrUpdateBlank returns inside onOkClicked. A caller of this modal
     * dialog reads it through isSaved once the dialog closes, to learn whether anything was
     * stored.
     */
    private boolean saved;
    private JButton cancelButton;
    private JButton beginDateCalendarButton;
    private JButton birthDateCalendarButton;
    private JButton endDateCalendarButton;
    private JButton diagnosisButton;
    private JButton okButton;
    private JCheckBox exchangeCheckBox;
    private JCheckBox paramedicCheckBox;
    private JComboBox caseDisabilityCombo;
    private JComboBox doctorCombo;
    private JComboBox sexCombo;
    private JComboBox workplaceCombo;
    private JLabel diagnosisLabel;
    private JLabel titleLabel;
    private JLabel hospitalLabel;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JLabel addressLabel;
    private JLabel causeLabel;
    private JLabel birthDateLabel;
    private JLabel daysLabel;
    private JLabel doctorLabel;
    private JLabel nameLabel;
    private JLabel closeNumberLabel;
    private JLabel patronymicLabel;
    private JLabel sexLabel;
    private JLabel surnameLabel;
    private JLabel workplaceLabel;
    private JLabel closeDateLabel;
    private JLabel openDateLabel;
    private JTextField addressField;
    private JTextField daysField;
    private SDataTextField beginDateField;
    private SDataTextField birthDateField;
    private SDataTextField endDateField;
    private JTextField diagnosisField;
    private JTextField doctorField;
    private JTextField hospitalField;
    private JTextField kodDiagnosisField;
    private JTextField nameField;
    /**
     * This field is named NUMBER_LAST_BLANK for the ComponentsManager. fillFromBlank and
     * fillFromCaseDisease also set its text directly from getNumberSickList.
     */
    private NumericTextField lastBlankField;
    private JTextField patronymicField;
    private JTextField surnameField;
    private JTextField workPlaceField; 

    /**
     * initComponents must run first, because every step below touches the components it creates.
     * The workplace and doctor combo models are replaced after the manager is set up.
     * updateWorkplaceField and fillDoctorField cast to WorkplaceComboModel and
     * DoctorComboBoxModel, so these replacements have to stay.
     */
    public BlankEditDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        this.frame = (JFrame) parent;
        initComponents();
        setLocationRelativeTo(parent);
        modified = false;
        
        // The manager is given the whole dialog, so it can reach components by the names set in
        // initComponents, such as "DATE_BEGIN" or "CASE_DISABILITY".
        componentsManager = new ComponentsManager(this);
        ModificationListener listener = new ModificationListener(this);
        // Ties the birth-date field and its calendar button, named DATE_BIRTH and BTN_DATE_BIRTH,
        // together and attaches the modification listener to them.
        componentsManager.commitDateField(frame, "DATE_BIRTH", "BTN_DATE_BIRTH", listener);       
        // The same listener instance is passed here, so edits in the managed components report to
        // this dialog through ModificationListener.
        componentsManager.fillListeners(listener);
        componentsManager.fillComboBoxModel(new ComboBoxModelSource());
        workplaceCombo.setModel(new WorkplaceComboModel());
        doctorCombo.setModel(new DoctorComboBoxModel());
        ((AbstractDocument)daysField.getDocument()).setDocumentFilter(new NumericDocumentFilter());
        
    }
    
    /**
     * Always modal. saved already starts false as a field default; this line only states it.
     */
    public BlankEditDialog(java.awt.Frame parent) {
        this(parent, true);
        saved = false;
    
    }
    
    /**
     * None of the fields are filled here, so the form opens empty apart from component defaults. A
     * fresh CaseDisease is attached to blank only when OK saves. modified starts true, so OK
     * validates and saves even if nothing is typed.
     */
    public void openNew(Blank blank) {
        this.blank = blank;
        this.caseDisease = new CaseDisease();
        modified = true;
        mode = MODE_NEW;   
        setFieldsEditable(true);
    }
    
    /**
     * The person's data comes from blank and is then locked. Only the case fields stay open, along
     * with the date and diagnosis controls that setFieldsEditable never touches. The new
     * CaseDisease is attached to blank in onOkClicked because mode is MODE_CONTINUATION.
     */
    public void openContinuation(Blank blank) {
        this.blank = blank;
        fillFromBlank(blank);
        caseDisease = new CaseDisease();
        modified = true;
        mode = MODE_CONTINUATION;
        setFieldsEditable(false);
    }
    
    /**
     * A blank counts as case-only only when isOnlyCaseDisease is exactly true. Null and false both
     * open it in locked edit mode. A blank without a case disease yet starts one as a continuation.
     */
    public void openExisting(Blank blank) {
        if (blank.getCaseDisease() == null) {
            openContinuation(blank);
            return;
        }
        this.blank = blank;
        caseDisease = blank.getCaseDisease();
        fillFromCaseDisease(blank);   
        modified = false;
        // isOnlyCaseDisease returns a Boolean. The null test comes first, so the comparison with
        // false never unboxes a null.
        if ( blank.isOnlyCaseDisease() == null || blank.isOnlyCaseDisease() == false ) {
            mode = MODE_EDIT;
            setFieldsEditable(false);
        } else {
            mode = MODE_CASE_ONLY;
            setFieldsEditable(true);
        }

    }
    
    /**
     * Opens a read-only view with modified false, so OK just closes the dialog unless a diagnosis
     * or calendar pick sets modified.
     */
    public void openClosed(Blank blank) {
        this.blank = blank;
        caseDisease = blank.getCaseDisease();
        fillFromCaseDisease(blank);
        modified = false;
        setFieldsEditable(false);
        mode = MODE_VIEW;
    }
   
    /**
     * The begin and end date fields, their calendar buttons and the diagnosis button are not
     * changed here, so they stay usable in every mode. daysField and the read-only diagnosis
     * fields keep their own settings.
     */
    private void setFieldsEditable(boolean editable) {        
        addressField.setEditable(editable);
        birthDateField.setEditable(editable);

        doctorField.setEditable(editable);
        nameField.setEditable(editable);
        patronymicField.setEditable(editable);
        surnameField.setEditable(editable);
        workPlaceField.setEditable(editable);
        
        lastBlankField.setEditable(editable);
        hospitalField.setEditable(editable);

        birthDateCalendarButton.setEnabled(editable);

        caseDisabilityCombo.setEnabled(editable);    
        doctorCombo.setEnabled(editable);        
        sexCombo.setEnabled(editable);
        workplaceCombo.setEnabled(editable);
        
        exchangeCheckBox.setEnabled(editable);
        paramedicCheckBox.setEnabled(editable);

    }
    
    /**
     * Fills the form straight from blank's getters, for a continuation. Dates are written with the
     * default-locale MEDIUM DateFormat. The primary case-disability code is preferred over the
     * second one, which is the reverse of fillFromCaseDisease.
     */
    private void fillFromBlank( Blank blank ) {
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);

        surnameField.setText(blank.getSurname());
        nameField.setText(blank.getName());
        patronymicField.setText(blank.getPatronymic());
        // getSex is used as a combo index: 0 is the blank entry and 1 and 2 are the two sexes,
        // matching the three-item model set in initComponents.
        sexCombo.setSelectedIndex(blank.getSex());
        birthDateField.setValue(df.format(blank.getDateBirth()));
        addressField.setText(blank.getAdress());
        workPlaceField.setText(blank.getWorkPlace());
        if (blank.getCaseDisability() != null && !blank.getCaseDisability().isEmpty()) {
            // The code text is turned into a combo index by selectComboIndex, so the stored text
            // must be numeric.
            selectComboIndex(blank.getCaseDisability(), "CASE_DISABILITY");
        } else if ( blank.getCaseDisability2() != null && !blank.getCaseDisability2().isEmpty() ) {
            selectComboIndex(blank.getCaseDisability2(), "CASE_DISABILITY");
        }

        // The number of the sheet being closed comes from getNumberSickList.
        lastBlankField.setText(blank.getNumberSickList());
        hospitalField.setText(blank.getHospitalName());
        
        // Can be null, for example when there is no work date and the "other" code is missing or
        // unmatched. In that case the end-date field keeps its previous text.
        Date endDate = computeCloseDate(blank);
        
        if ( endDate != null ) {
            endDateField.setValue(df.format(endDate));;
        }
        // The begin date comes from DisabilityDateResolver, while the end date comes from
        // computeCloseDate.
        Date beginDate = (Date) new DisabilityDateResolver().resolveDisabilityStart(blank).second;
        // The resolver returns a pair, and its second element is cast to Date to get the start of
        // disability.
        beginDateField.setValue(df.format(beginDate));
        if (beginDate != null && endDate != null) {
            // The day count is SUtil's difference plus one, and recalcDays uses the same formula.
            // If SUtil returns 9 for the two dates, the field shows 10.
            int days = SUtil.getDaysBetweenDate(beginDate, endDate) + 1;
            daysField.setText(Integer.toString(days));
        }
        
        // The doctor text is copied as stored, not rebuilt from doctorCombo.
        doctorField.setText(blank.getDoctor());
        exchangeCheckBox.setSelected(blank.isCbExchange());
        paramedicCheckBox.setSelected(blank.isParamedic());
        
    }
    
    /**
     * Does nothing when blank has no case disease. The blank is copied into the fields first and
     * the case disease second, so where both map to a component of the same name, the case-disease
     * value is the one left in it.
     */
    private void fillFromCaseDisease( Blank blank ) {
          CaseDisease caseDisease = blank.getCaseDisease();
          if ( caseDisease == null ) {
              return;
          }
          componentsManager.fillFieldsFromEntity(blank);
          componentsManager.fillFieldsFromEntity(caseDisease);
          DiagnosisDictionary dictionary = new DiagnosisDictionary();
          // The description is looked up from the diagnosis code, because only the code is stored
          // on the entity.
          diagnosisField.setText(dictionary.getDescription(caseDisease.getKodDiagnosis()));
          workPlaceField.setText(blank.getWorkPlace());
          // No column is named like this field, so the closed sheet's number is put in by hand.
          lastBlankField.setText(blank.getNumberSickList());
          
          // Here the second case-disability code wins over the primary one.
          // TextUtils.isBlankString decides which of the two is treated as present.
          if ( !TextUtils.isBlankString(blank.getCaseDisability2()) ) {
              selectComboIndex(blank.getCaseDisability2(), "CASE_DISABILITY");
          } else if ( !TextUtils.isBlankString(blank.getCaseDisability())) {
              selectComboIndex(blank.getCaseDisability(), "CASE_DISABILITY");
          }
               
    }

    /**
     * The code text is the combo index itself. " 3 " trims to 3 and selects item 3 if the model
     * has more than three items; any larger index, or an empty or null code, selects item 0.
     * Non-numeric text throws NumberFormatException from parseInt.
     */
    private void selectComboIndex( String codeCaseDisability, String comboName ) {
        if (codeCaseDisability != null && !codeCaseDisability.isEmpty() ) {
            int itemCount = componentsManager.getComboBox(comboName).getModel().getSize();
            int index = Integer.parseInt(codeCaseDisability.trim());
            if (  index < itemCount ) {
                componentsManager.getComboBox(comboName).setSelectedIndex(index);
            } else {
                componentsManager.getComboBox(comboName).setSelectedIndex(0);
            }
        } else {
            componentsManager.getComboBox(comboName).setSelectedIndex(0);
        }
    }
    
    /**
     * The inverse of selectComboIndex: the selected index is stored as text. For example, index 2
     * becomes "2", which later selects the same item again.
     */
    private String getComboIndexText( String comboName) {
        return Integer.toString( componentsManager.getComboBox(comboName).getSelectedIndex());
    }
      
    /**
     * Maps a stored index to a two-digit code. 0 gives "", 1 gives "31", and so on up to 7, which
     * gives "37". Any other index throws IndexOutOfBoundsException.
     */
    private String codeFromIndex( int index ) {
        return Arrays.asList( new String[] { "", "31", "32", "33", "34", "35", "36", "37" } ).get(index);
    }
      
    /**
     * Returns the closing date that fillFromBlank puts into the end-date
     * field. A non-null work date wins over the "other" code. Otherwise the code in getOther()
     * picks the source date. Unknown codes, a null code and code "31" or "37" all give null.
     */
    private Date computeCloseDate(Blank blank) {
        // When a work date is present, the "other" code is not read at all.
        if (blank.getWorkDate() != null) {
            return latestDisabilityEnd(blank);
        }
        String codeText = blank.getOther();
        if ( codeText != null ) {
            // getOther holds an index into codeFromIndex, not the code itself. The text "2"
            // becomes code "32".
            String code = codeFromIndex(Integer.parseInt(codeText));
            Date otherDate = blank.getOtherDate();
            // For codes 32 and 33 the sheet closes the day before the registration date when there
            // is one, and the day before the other date otherwise. A registration date of March 15
            // gives March 14.
            if (code.equals("32") || code.equals("33")) {
                Date dateOfRegistration = blank.getRegistrationDate();
                if ( dateOfRegistration != null ) {
                    return dayBefore(dateOfRegistration);  
                } else {
                    return dayBefore(otherDate);    
                }

            } else if ( code.equals("34") ) {
                return otherDate;
            } else if ( code.equals("36") ) {
                // Code 36 uses the same rule as a present work date: the latest filled disability
                // end.
                return latestDisabilityEnd(blank);
            } else if ( code.equals("35") ) {
                return otherDate;
            } 
        }
        return null;
    }
    
    /**
     * Checks the third, second and first end dates in that order and returns the first non-null
     * one. For example, with end 1 and end 2 set and end 3 null, end 2 is returned. If all three
     * are null, the result is null.
     */
    private Date latestDisabilityEnd( Blank blank ) {
        if ( blank.getDisabilityEnd3() != null ) {
            return blank.getDisabilityEnd3();
        } else if ( blank.getDisabilityEnd2() != null ) {
            return blank.getDisabilityEnd2();
        } else if (blank.getDisabilityEnd1() != null ) {
            return blank.getDisabilityEnd1();
        }
        return null;
    }
    
    /**
     * Uses Calendar in the default time zone, so month and year edges roll correctly: March 1
     * gives the last day of February, in leap years too.
     */
    private Date dayBefore( Date date ) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, -1);
        return c.getTime();
     
    }
    
    /**
     * Builds the text as the surname, a space, the first letter of the name, the separator and the
     * first letter of the patronymic, with no dots added. A missing or empty patronymic adds
     * nothing. With no selected doctor the field is cleared.
     */
    private void fillDoctorField( JComboBox combo, JTextField field ) {
        // The names read against their meaning: when INITIAL_SPACE is true the separator is empty,
        // giving "Surname NP". Otherwise it is a space, giving "Surname N P".
        String separator = (isInitialSpaceEnabled() == true) ? "" : " ";
        Doctor doctor = ((DoctorComboBoxModel)combo.getModel()).
                getSelectedDoctor();
        if ( doctor != null ) {
            String surname = doctor.getSurname() + " ";
            String initialName = doctor.getName().substring(0, 1) + separator;
            String initialPatronymic = "";
            if (doctor.getPatronymic() != null && !doctor.getPatronymic().isEmpty()) {
                initialPatronymic = doctor.getPatronymic().substring(0, 1);
            }
            String text = surname + initialName  + initialPatronymic;
            field.setText(text);
            
        } else {
            field.setText("");
        }
        
    }
    
    /**
     * Reads the user properties again on each call. A missing INITIAL_SPACE key gives false, and
     * Boolean.parseBoolean accepts "true" in any letter case.
     */
    private boolean isInitialSpaceEnabled() {
        ProgramOptions settings = new ProgramOptions();
        Properties p = settings.getUserProperties();
        if (p.getProperty("INITIAL_SPACE") != null ) {
            return Boolean.parseBoolean(p.getProperty("INITIAL_SPACE"));
        }
        return false;
    }
    
    /**
     * Meaningful only after the dialog has closed. It is true only when onOkClicked reached the
     * save.
     */
    public boolean isSaved() {
        return saved;
    }
    
    /**
     * Recomputes the day count from the begin and end date texts, read through the manager by
     * component name. When either text is empty the days field is left unchanged. This method does
     * not touch modified.
     */
    private void recalcDays() {
        String beginDateStr = componentsManager.getTextFromComponent("DATE_BEGIN");
        String endDateStr = componentsManager.getTextFromComponent("DATE_END");
        if ( !beginDateStr.isEmpty() && !endDateStr.isEmpty()) {
            int days  = SUtil.getDaysBetweenDate(
                    SUtil.stringToDate(beginDateStr), SUtil.stringToDate(endDateStr)) + 1;
            daysField.setText(Integer.toString(days));
        }
        
    }
    
    /**
     * Called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        addressLabel = new JLabel();
        nameField = new JTextField();
        surnameField = new JTextField();
        patronymicField = new JTextField();
        nameLabel = new JLabel();
        surnameLabel = new JLabel();
        birthDateField = new SDataTextField();
        birthDateLabel = new JLabel();
        birthDateCalendarButton = new JButton();
        topSeparator = new JSeparator();
        patronymicLabel = new JLabel();
        addressField = new JTextField();
        sexLabel = new JLabel();
        sexCombo = new JComboBox<String>();
        diagnosisLabel = new JLabel();
        kodDiagnosisField = new JTextField();
        diagnosisButton = new JButton();
        diagnosisField = new JTextField();
        daysLabel = new JLabel();
        workPlaceField = new JTextField();
        workplaceCombo = new JComboBox<String>();
        workplaceLabel = new JLabel();
        closeDateLabel = new JLabel();
        titleLabel = new JLabel();
        closeNumberLabel = new JLabel();
        endDateField = new SDataTextField();
        endDateCalendarButton = new JButton();
        okButton = new JButton();
        bottomSeparator = new JSeparator();
        hospitalLabel = new JLabel();
        hospitalField = new JTextField();
        cancelButton = new JButton();
        lastBlankField = new NumericTextField();
        daysField = new JTextField();
        doctorLabel = new JLabel();
        doctorField = new JTextField();
        doctorCombo = new JComboBox<String>();
        caseDisabilityCombo = new JComboBox<String>();
        causeLabel = new JLabel();
        paramedicCheckBox = new JCheckBox();
        exchangeCheckBox = new JCheckBox();
        openDateLabel = new JLabel();
        beginDateField = new SDataTextField();
        beginDateCalendarButton = new JButton();

        // Closing the window disposes the dialog the same way Cancel does, leaving saved as it
        // was.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(818, 460));
        // AbsoluteLayout places each component by its AbsoluteConstraints of x, y, width and
        // height. A width or height of -1 means the preferred size is used.
        getContentPane().setLayout(new AbsoluteLayout());

        addressLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        addressLabel.setText("адрес");
        getContentPane().add(addressLabel, new AbsoluteConstraints(240, 80, -1, 20));

        nameField.setBackground(new java.awt.Color(250, 250, 250));
        nameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // These setName values are the keys that ComponentsManager, recalcDays and
        // selectComboIndex use to find components. Renaming one breaks those lookups.
        nameField.setName("NAME"); // NOI18N
        nameField.addKeyListener(new BlankNameKeyListener(this));
        getContentPane().add(nameField, new AbsoluteConstraints(270, 50, 140, -1));

        surnameField.setBackground(new java.awt.Color(250, 250, 250));
        surnameField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        surnameField.setForeground(new java.awt.Color(51, 51, 51));
        surnameField.setName("SURNAME"); // NOI18N
        surnameField.addKeyListener(new BlankSurnameKeyListener(this));
        getContentPane().add(surnameField, new AbsoluteConstraints(70, 50, 150, -1));

        patronymicField.setBackground(new java.awt.Color(250, 250, 250));
        patronymicField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        patronymicField.setName("PATRONYMIC"); // NOI18N
        patronymicField.addKeyListener(new BlankPatronymicKeyListener(this));
        getContentPane().add(patronymicField, new AbsoluteConstraints(490, 50, 140, -1));

        nameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        nameLabel.setText("имя");
        getContentPane().add(nameLabel, new AbsoluteConstraints(240, 50, 30, 20));

        surnameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        surnameLabel.setText("фамилия");
        getContentPane().add(surnameLabel, new AbsoluteConstraints(10, 50, 60, 20));

        birthDateField.setBackground(new java.awt.Color(250, 250, 250));
        birthDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        birthDateField.setName("DATE_BIRTH"); // NOI18N
        getContentPane().add(birthDateField, new AbsoluteConstraints(110, 80, 80, -1));

        birthDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        birthDateLabel.setText("дата рождения");
        getContentPane().add(birthDateLabel, new AbsoluteConstraints(10, 80, 100, 20));

        birthDateCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/calendar.png"))); // NOI18N
        birthDateCalendarButton.setMinimumSize(new java.awt.Dimension(25, 25));
        birthDateCalendarButton.setName("BTN_DATE_BIRTH"); // NOI18N
        birthDateCalendarButton.setPreferredSize(new java.awt.Dimension(25, 25));
        getContentPane().add(birthDateCalendarButton, new AbsoluteConstraints(190, 80, -1, 20));
        getContentPane().add(topSeparator, new AbsoluteConstraints(10, 40, 780, 10));

        patronymicLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        patronymicLabel.setText("отчество");
        getContentPane().add(patronymicLabel, new AbsoluteConstraints(430, 50, -1, 20));

        addressField.setBackground(new java.awt.Color(250, 250, 250));
        addressField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        addressField.setName("ADRESS"); // NOI18N
        addressField.addFocusListener(new AddressFocusListener(this));
        getContentPane().add(addressField, new AbsoluteConstraints(280, 80, 510, -1));

        sexLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        sexLabel.setText("пол");
        getContentPane().add(sexLabel, new AbsoluteConstraints(660, 50, 30, 20));

        sexCombo.setBackground(new java.awt.Color(250, 250, 250));
        sexCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The three entries line up with the sex index stored on Blank, with index 0 as the empty
        // choice.
        sexCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { " ", "мужской", "женский" }));
        sexCombo.setName("SEX"); // NOI18N
        getContentPane().add(sexCombo, new AbsoluteConstraints(690, 50, 100, -1));

        diagnosisLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisLabel.setText("диагноз");
        getContentPane().add(diagnosisLabel, new AbsoluteConstraints(10, 210, 50, 20));

        // Not editable, so the diagnosis code changes only through DiagnosisSelector in
        // onDiagnosisAction, which fills this field and diagnosisField.
        kodDiagnosisField.setEditable(false);
        kodDiagnosisField.setBackground(new java.awt.Color(255, 255, 255));
        kodDiagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        kodDiagnosisField.setName("KOD_DIAGNOSIS"); // NOI18N
        getContentPane().add(kodDiagnosisField, new AbsoluteConstraints(70, 210, 60, -1));

        diagnosisButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/pencil.png"))); // NOI18N
        diagnosisButton.setMinimumSize(new java.awt.Dimension(25, 25));
        diagnosisButton.setName("BTN_KD"); // NOI18N
        diagnosisButton.setPreferredSize(new java.awt.Dimension(25, 25));
        diagnosisButton.addActionListener(new DiagnosisButtonListener(this));
        getContentPane().add(diagnosisButton, new AbsoluteConstraints(130, 210, -1, 20));

        diagnosisField.setEditable(false);
        diagnosisField.setBackground(new java.awt.Color(255, 255, 255));
        diagnosisField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        diagnosisField.setName("DIAGNOSIS"); // NOI18N
        getContentPane().add(diagnosisField, new AbsoluteConstraints(170, 210, 620, -1));

        daysLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        daysLabel.setText("число дней нетрудоспособности");
        getContentPane().add(daysLabel, new AbsoluteConstraints(420, 310, -1, 20));

        workPlaceField.setBackground(new java.awt.Color(250, 250, 250));
        workPlaceField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        workPlaceField.setName("WORK_PLACE"); // NOI18N
        getContentPane().add(workPlaceField, new AbsoluteConstraints(270, 110, 240, -1));

        workplaceCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The constructor replaces this model with a WorkplaceComboModel, which
        // updateWorkplaceField depends on.
        workplaceCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        workplaceCombo.addItemListener(new WorkplaceItemListener(this));
        getContentPane().add(workplaceCombo, new AbsoluteConstraints(520, 110, 270, -1));

        workplaceLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        workplaceLabel.setText("место работы - наименование организации");
        getContentPane().add(workplaceLabel, new AbsoluteConstraints(10, 110, -1, 20));

        closeDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        closeDateLabel.setText("дата закрытия ЛН");
        getContentPane().add(closeDateLabel, new AbsoluteConstraints(10, 280, -1, 20));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        titleLabel.setText("Талон на законченный случай временной нетрудоспособности");
        getContentPane().add(titleLabel, new AbsoluteConstraints(10, 10, 470, 20));

        closeNumberLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        closeNumberLabel.setText("номер закрываемого ЛН");
        getContentPane().add(closeNumberLabel, new AbsoluteConstraints(10, 250, 150, 20));

        endDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        endDateField.setName("DATE_END"); // NOI18N
        // Losing focus recalculates the day count from the current begin and end texts.
        endDateField.addFocusListener(new EndDateFocusListener(this));
        getContentPane().add(endDateField, new AbsoluteConstraints(120, 280, 80, -1));

        endDateCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/calendar.png"))); // NOI18N
        endDateCalendarButton.setMinimumSize(new java.awt.Dimension(25, 25));
        endDateCalendarButton.setName("BTN_DATE_CLOSE"); // NOI18N
        endDateCalendarButton.setPreferredSize(new java.awt.Dimension(25, 25));
        endDateCalendarButton.addActionListener(new EndDateButtonListener(this));
        getContentPane().add(endDateCalendarButton, new AbsoluteConstraints(200, 280, -1, 20));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        okButton.setText("Готово");
        okButton.addActionListener(new BlankOkButtonListener(this));
        getContentPane().add(okButton, new AbsoluteConstraints(600, 390, 190, -1));
        getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 380, 780, 10));

        hospitalLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hospitalLabel.setText("учреждение открывшее ЛН");
        getContentPane().add(hospitalLabel, new AbsoluteConstraints(310, 250, 180, 20));

        hospitalField.setBackground(new java.awt.Color(250, 250, 250));
        hospitalField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hospitalField.setName("HOSPITAL_NAME"); // NOI18N
        getContentPane().add(hospitalField, new AbsoluteConstraints(480, 250, 310, -1));

        cancelButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cancelButton.setText("Отмена");
        cancelButton.addActionListener(new CancelButtonListener(this));
        getContentPane().add(cancelButton, new AbsoluteConstraints(440, 390, 150, -1));

        lastBlankField.setBackground(new java.awt.Color(250, 250, 250));
        lastBlankField.setName("NUMBER_LAST_BLANK"); // NOI18N
        getContentPane().add(lastBlankField, new AbsoluteConstraints(160, 250, 120, -1));

        daysField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        daysField.setName("DAYS"); // NOI18N
        daysField.addKeyListener(new DaysKeyListener(this));
        getContentPane().add(daysField, new AbsoluteConstraints(620, 310, 60, -1));

        doctorLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorLabel.setText("врач");
        getContentPane().add(doctorLabel, new AbsoluteConstraints(10, 350, 40, 20));

        doctorField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        doctorField.setName("DOCTOR"); // NOI18N
        getContentPane().add(doctorField, new AbsoluteConstraints(50, 350, 200, -1));

        doctorCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // The constructor replaces this model with a DoctorComboBoxModel, because fillDoctorField
        // casts the model to that type.
        doctorCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "травматолог Иванов И.И." }));
        doctorCombo.setName("CMB_DOCTOR"); // NOI18N
        doctorCombo.addItemListener(new DoctorItemListener(this));
        getContentPane().add(doctorCombo, new AbsoluteConstraints(260, 350, 240, -1));

        caseDisabilityCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Up to 30 rows show in the open list before it scrolls.
        caseDisabilityCombo.setMaximumRowCount(30);
        caseDisabilityCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "21 - код изменения", "22 - алкогольное опьянение" }));
        // This name is the key used by selectComboIndex and getComboIndexText, which read and
        // write the selected index as the stored case-disability code.
        caseDisabilityCombo.setName("CASE_DISABILITY"); // NOI18N
        getContentPane().add(caseDisabilityCombo, new AbsoluteConstraints(220, 180, 570, -1));

        causeLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        causeLabel.setText("код причины нетрудоспособности");
        getContentPane().add(causeLabel, new AbsoluteConstraints(10, 180, 200, 20));

        paramedicCheckBox.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        paramedicCheckBox.setForeground(new java.awt.Color(204, 0, 0));
        paramedicCheckBox.setText("сотрудник данного ЛПУ");
        paramedicCheckBox.setHorizontalAlignment(SwingConstants.RIGHT);
        paramedicCheckBox.setName("PARAMEDIC"); // NOI18N
        getContentPane().add(paramedicCheckBox, new AbsoluteConstraints(470, 140, 190, -1));

        exchangeCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        exchangeCheckBox.setText("на учете в службе занятости");
        exchangeCheckBox.setName("CB_EXCHANGE"); // NOI18N
        getContentPane().add(exchangeCheckBox, new AbsoluteConstraints(270, 140, -1, -1));

        openDateLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        openDateLabel.setText("дата открытия первичного ЛН");
        getContentPane().add(openDateLabel, new AbsoluteConstraints(10, 310, 180, 20));

        beginDateField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        beginDateField.setName("DATE_BEGIN"); // NOI18N
        beginDateField.addFocusListener(new BeginDateFocusListener(this));
        getContentPane().add(beginDateField, new AbsoluteConstraints(200, 310, 80, -1));

        beginDateCalendarButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/image/calendar.png"))); // NOI18N
        beginDateCalendarButton.setMinimumSize(new java.awt.Dimension(25, 25));
        beginDateCalendarButton.setName("BTN_DATE_BEGIN_PRIMARY"); // NOI18N
        beginDateCalendarButton.setPreferredSize(new java.awt.Dimension(25, 25));
        beginDateCalendarButton.addActionListener(new BeginDateButtonListener(this));
        getContentPane().add(beginDateCalendarButton, new AbsoluteConstraints(280, 310, -1, 20));

        // Sizes the dialog to its preferred layout, which is never smaller than the minimum size
        // set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The name, surname and patronymic handlers all pass the typed key to
     * TextUtils.uppercaseKeyInput.
     */
    void onNameKeyTyped(KeyEvent evt) {                             
        TextUtils.uppercaseKeyInput(evt);
    }                            

    void onSurnameKeyTyped(KeyEvent evt) {
        TextUtils.uppercaseKeyInput(evt);
    }

    void onPatronymicKeyTyped(KeyEvent evt) {
        TextUtils.uppercaseKeyInput(evt);
    }

    void onAddressFocus(FocusEvent evt) {                              
      
    }                             

    /**
     * modified is set only when the selector reports a choice, so cancelling the picker leaves the
     * form's state unchanged.
     */
    void onDiagnosisAction(ActionEvent evt) {                                   
        if (DiagnosisSelector.select(frame, kodDiagnosisField, diagnosisField)) {
            modified = true;
        }
    
    }                                  

    /**
     * Copies the selected workplace's short name into the free-text field, or clears it when
     * nothing is selected. The text stays editable only while the personal fields are unlocked.
     */
    void updateWorkplaceField(ItemEvent evt) {                                      
        Workplace workplace = ((WorkplaceComboModel)workplaceCombo.getModel()).fetchSelectedWorkplace();
        if ( workplace != null ) {
            workPlaceField.setText(workplace.getShortName());
        } else {
            workPlaceField.setText("");
        }
    }                                     

    /**
     * The save runs in a fixed order: form validation, copying the fields into caseDisease, the
     * derived age and begin date, the mode-specific copies into blank, optional checks that may
     * keep the dialog open, then the save. Any early return leaves the dialog open with saved
     * still false.
     */
    void onOkClicked(ActionEvent evt) {                             
        if ( modified == false ) {
            dispose();
            return;
        }
        FormValidator validator = new FormValidator();
        validator.validateForm(componentsManager);
        // A status of 3 shows the validator's message and keeps the dialog open for correction.
        // Nothing has been copied into the entities at that point.
        if (validator.getStatus() == 3 ) {
           SUtil.Msgbox(validator.getErrorMessage());
           return;
        }
        // fill fields        
        componentsManager.fillEntityFromFields(caseDisease);
        caseDisease.setAge(TextUtils.getYearsBetweenStrings(
                birthDateField.getText(), endDateField.getText()));
        // The stored begin date is derived from the end date and the day count, not read from
        // beginDateField. daysField must hold an integer here, or Integer.parseInt throws
        // NumberFormatException.
        caseDisease.setDateBegin(
                TextUtils.calculateBeginDate(
                        endDateField.getText(), 
                        Integer.parseInt(daysField.getText())));
        // In edit and case-only modes, caseDisease is already the blank's own object from
        // openExisting, so only the new and continuation modes need to attach it.
        if ( mode == MODE_CONTINUATION || mode == MODE_NEW) {
            blank.setCaseDisease(caseDisease);
        }
        // The personal fields are copied back only in the modes where setFieldsEditable left them
        // unlocked. In edit and continuation modes the blank keeps the data it was loaded with.
        if (mode == MODE_NEW || mode == MODE_CASE_ONLY ) {
            blank.setCaseDisability(getComboIndexText("CASE_DISABILITY"));
            blank.setNumberSickList(lastBlankField.getText());
            blank.setSurname(surnameField.getText());
            blank.setName(nameField.getText());
            blank.setPatronymic(patronymicField.getText());
            blank.setSex(sexCombo.getSelectedIndex());
            blank.setDateBirth( 
                    SUtil.stringToDate(birthDateField.getValue().toString()));
            blank.setCloseSickList(true);
            // Reads the end date only after fillEntityFromFields has filled caseDisease, so it
            // matches the form.
            blank.setDateGive(caseDisease.getDateEnd());
            // Marking the blank as case-only means a later openExisting opens it in MODE_CASE_ONLY
            // with the fields editable.
            blank.setOnlyCaseDisease(true);
            blank.setDoctor(doctorField.getText());
            blank.setCaseDisability(getComboIndexText("CASE_DISABILITY"));
            blank.setWorkPlace(workPlaceField.getText());
            blank.setAdress(addressField.getText());
            blank.setHospitalName(hospitalField.getText());
            blank.setCloseSickList(true);
            blank.setCbExchange(exchangeCheckBox.isSelected());
            blank.setParamedic(paramedicCheckBox.isSelected());
        }
        if (mode == MODE_CASE_ONLY) {
            blank.setBasicPlace(true);
        }
        // check code
        ProgramOptions settings = new ProgramOptions();
        Properties p = settings.getUserProperties();
        // The diagnosis-code check runs only when the CHECK_CAUSE_CODE user property parses as
        // true, and a missing key counts as "FALSE".
        String status = p.getProperty("CHECK_CAUSE_CODE", "FALSE");
        if (Boolean.parseBoolean(status)) {
            String msg = validator.checkDiagnosisCode(componentsManager);
            if ( msg != null ) { 
                int result = SUtil.Msgbox(frame, msg, "Внимание", 
                        new String[] {"Редактировать", "Все правильно"});
                // A result of 0 or 1 returns and leaves the dialog open without saving. Any other
                // result from the message box continues to the next step.
                if ( result == 1 || result == 0 ) { 
                    return; 
                }
            }
        }
        // The days-limit check always runs, and its message box is answered the same way as the
        // diagnosis-code check above.
        String msg = validator.checkDaysLimit(componentsManager);
        if ( msg != null ) {
            int result = SUtil.Msgbox( frame, msg, "Внимание", new String[] {"Редактировать", "Все правильно"} );
            if ( result == 1 || result == 0 ) {
                return;
            }
        }

        BlankDao blankDao = new BlankDao();

        // saved becomes true only after this call returns. If it throws, the dialog stays open and
        // saved stays false.
        blankDao.saveOrUpdateBlank(blank);
        saved = true;
        dispose();
    }                            

    /**
     * Closes without saving. Changes already made to the entity objects by earlier steps remain on
     * them, but nothing is written here.
     */
    void onCancelClicked(ActionEvent evt) {                                 
        dispose();
    }                                

    void onDaysKey(KeyEvent evt) {                                           

    }                                          

    /**
     * Rebuilds the doctor text whenever the doctor combo selection changes.
     */
    void updateDoctorField(ItemEvent evt) {                                   
        fillDoctorField(doctorCombo, doctorField);

    }                                  

    /**
     * The day count is recalculated, and the form marked modified, only when the calendar reports
     * that a date was placed in the field.
     */
    void onBeginDateCalendar(ActionEvent evt) {                                          
        if ( SOptionPane.setDateFromCalendarInField(frame, beginDateField)) {            
            modified = true;
            recalcDays();
        }

    }                                         

    /**
     * Behaves like onBeginDateCalendar, but for the closing date.
     */
    void onEndDateCalendar(ActionEvent evt) {                                        
        if ( SOptionPane.setDateFromCalendarInField(frame, endDateField )) {
            modified = true;
            recalcDays();
        }
 
        
    }                                       

    /**
     * Typing a date by hand updates the day count on focus loss but does not set modified. Only
     * the calendar buttons, the diagnosis button and the manager's listeners do that.
     */
    void onEndDateFocusLost(FocusEvent evt) {                                    
        recalcDays();
    }                                   

    void onBeginDateFocusLost(FocusEvent evt) {                                      
        recalcDays();
    } 

 }
