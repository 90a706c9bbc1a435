/*
 * Maps one row of the SICK_LIST table to a JPA entity whose only link to another entity is an
 * eager one-to-one reference to a CaseDisease, kept as a foreign key in this row. The other
 * members are columns of plain values: strings with fixed column sizes, date-only Date values,
 * Boolean flags and Integer numbers. Every method only reads or writes one field, with no checks
 * or derived values, and the persistence provider fills and reads the fields directly rather than
 * through these methods.
 */
package zenvator.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Serializable lets instances travel outside the persistence context, for example as detached
 * copies. No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field changes that id, and instances serialized before the change no
 * longer deserialize after it.
 */
@Entity
@Table(name = "SICK_LIST")
public class Blank implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    /**
     * The foreign key CASE_DISEASE_ID lives in this table, so this side owns the link. EAGER loads
     * the CaseDisease together with the Blank, and CaseDiseaseForTable calls methods on it with no
     * null check. No cascade is declared, so the CaseDisease must already be persisted when the
     * Blank is saved, and removing a Blank leaves the case row in place.
     */
    @OneToOne(targetEntity = CaseDisease.class, fetch = FetchType.EAGER)
    @JoinColumn(name = "CASE_DISEASE_ID")
    private CaseDisease caseDisease;
    
    /**
     * Each length here sets the column size used when a schema is generated from the mapping.
     * Nothing in this class checks the length of a value, so an over-long string reaches the
     * database unchanged, and the database decides what happens to it when the row is written.
     */
    @Column(name = "NUMBER_SICK_LIST", length = 12)
    private String numberSickList;
    
    /**
     * Flags use the Boolean wrapper, so each has three states: null for an empty column, true and
     * false. Code that unboxes one, for example in an if, throws NullPointerException on a row
     * where that column is null.
     */
    @Column(name = "PRIMARY_BLANK")
    private Boolean primaryBlank;

    @Column(name = "NUMBER", length = 12)
    private String number;
    
    @Column(name = "HOSPITAL_NAME", length = 50)
    private String hospitalName;
    
    @Column(name = "HOSPITAL_ADRESS", length = 50)
    private String hospitalAdress;

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day on the Date given to the
     * setter is lost once the row is written and read back; the same holds for every Date field
     * below.
     */
    @Column(name = "DATE_GIVE")
    @Temporal(TemporalType.DATE)
    private Date dateGive;

    @Column(name ="OGRN", length = 15)
    private String ogrn;

    @Column(name = "SURNAME", length = 30)
    private String surname;
    
    @Column(name = "NAME", length = 30)
    private String name;
    
    @Column(name = "PATRONYMIC", length = 30)
    private String patronymic;
    
    /**
     * Stored as a plain number; this class puts no range or set of allowed values on it, and null
     * means the column is empty.
     */
    @Column(name = "SEX")
    private Integer sex;
    
    @Column(name = "DATE_BIRTH")
    @Temporal(TemporalType.DATE)
    private Date dateBirth;
    
    /**
     * One of two three-character codes. CaseDiseaseForTable shows caseDisability2 when it is not
     * blank and falls back to this one only when it is.
     */
    @Column(name = "CASE_DISABILITY", length = 3)
    private String caseDisability;
    
    @Column(name = "CASE_DISABILITY2", length = 3)
    private String kodChange;
    
    @Column(name = "KOD_CHANGE", length = 3)
    private String caseDisability2;

    @Column(name = "WORK_PLACE", length = 70)
    private String workPlace;

    @Column(name = "BASIC_PLACE")
    private Boolean basicPlace;
    
    @Column(name = "NUMBER_MAIN", length = 12)
    private String numberMain;
    
    @Column(name = "CB_EXCHANGE")
    private Boolean cbExchange;
    
    @Column(name = "DATE1")
    @Temporal(TemporalType.DATE)
    private Date date1;
    
    @Column(name = "DATE2")
    @Temporal(TemporalType.DATE)
    private Date date2;
    
    @Column(name = "NUMBER_BLANK", length = 20)
    private String numberBlank;
    
    @Column(name = "OGRN_SANATORIAN", length = 15)
    private String ogrnSanatorian;
    
    /**
     * Ages are two-character strings, not numbers, so no arithmetic or range check applies. The
     * suffixes 1 and 2 mark two parallel groups, each with year, month, a three-character code and
     * a fifty-character name.
     */
    @Column(name = "AGE_YEAR1", length = 2)
    private String ageYear1;
    
    @Column(name = "AGE_MONTH1", length = 2)
    private String ageMonth1;
    
    @Column(name = "PARENTAGE1", length = 3)
    private String parentage1;
    
    @Column(name = "ILL_NAME1", length = 50)
    private String illName1;
    
    @Column(name = "AGE_YEAR2", length = 2)
    private String ageYear2;
    
    @Column(name = "AGE_MONTH2", length = 2)
    private String ageMonth2;
    
    @Column(name = "PARENTAGE2", length = 3)
    private String parentage2;
    
    @Column(name = "ILL_NAME2", length = 50)
    private String illName2;
    
    @Column(name = "PREGNANCE_CONSIST")
    private Boolean pregnanceConsist;
    
    @Column(name = "VIOLATION", length = 3)
    private String violation;
    
    @Column(name = "VIOLATION_DATE")
    @Temporal(TemporalType.DATE)
    private Date violationDate;
    
    @Column(name = "STACIONAR_DATE_BEGIN")
    @Temporal(TemporalType.DATE)
    private Date stacDateBegin;
    
    @Column(name = "STACIONAR_DATE_END")
    @Temporal(TemporalType.DATE)
    private Date stacDateEnd;
    
    @Column(name = "DIRECTION_DATE")
    @Temporal(TemporalType.DATE)
    private Date directionDate;
    
    @Column(name = "REGISTRATION_DATE")
    @Temporal(TemporalType.DATE)
    private Date registrationDate;
    
    @Column(name = "EXAMINATION_DATE")
    @Temporal(TemporalType.DATE)
    private Date examinationDate;
    
    /**
     * Unlike the other columns with a CB prefix, this one is an Integer, so it can hold more than
     * two values as well as null.
     */
    @Column(name = "CB_INVALID")
    private Integer invalid;

    /**
     * Begin date, end date, a flag and four thirty-character strings repeat with suffixes 1, 2 and
     * 3 as three parallel slots. Nothing here orders the slots, requires an earlier slot to be
     * filled first, or checks that an end date is not before its begin date.
     */
    @Column(name = "DISABILITY_BEGIN1")
    @Temporal(TemporalType.DATE)
    private Date disabilityBegin1;
    
    @Column(name = "DISABILITY_END1")
    @Temporal(TemporalType.DATE)
    private Date disabilityEnd1;
    
    @Column(name = "CB_VK1")
    private Boolean vk1;

    @Column(name = "DOCTOR1", length = 30)
    private String doctor1;

    @Column(name = "POST1", length = 30)
    private String post1;

    /**
     * The underscore field names carry into the accessor names getDoctor_vk1 and getPost_vk1. The
     * column name comes from the annotation, so renaming the field alone leaves the stored column
     * unchanged.
     */
    @Column(name = "DOCTOR1_VK", length = 30)
    private String doctor_vk1; 

    @Column(name = "POST1_VK", length = 30)
    private String post_vk1; 
    
    @Column(name = "DISABILITY_BEGIN2")
    @Temporal(TemporalType.DATE)
    private Date disabilityBegin2;
    
    @Column(name = "DISABILITY_END2")
    @Temporal(TemporalType.DATE)
    private Date disabilityEnd2;
    
    @Column(name = "CB_VK2")
    private Boolean vk2;

    @Column(name = "DOCTOR2", length = 30)
    private String doctor2;

    @Column(name = "POST2", length = 30)
    private String post2;
    
    @Column(name = "DOCTOR2_VK", length = 30)
    private String doctor_vk2; 
    
    @Column(name = "POST2_VK", length = 30)
    private String post_vk2; 
    
    @Column(name = "DISABILITY_BEGIN3")
    @Temporal(TemporalType.DATE)
    private Date disabilityBegin3;
    
    @Column(name = "DISABILITY_END3")
    @Temporal(TemporalType.DATE)
    private Date disabilityEnd3;
    
    @Column(name = "CB_VK3")
    private Boolean vk3;

    @Column(name = "DOCTOR3", length = 30)
    private String doctor3;

    @Column(name = "POST3", length = 30)
    private String post3;
    
    @Column(name = "DOCTOR3_VK", length = 30)
    private String doctor_vk3; 

    @Column(name = "POST3_VK", length = 30)
    private String post_vk3; 

    /**
     * Like every date in this class, set independently of the other dates; no ordering between
     * them is enforced here.
     */
    @Column(name = "WORK_DATE")
    @Temporal(TemporalType.DATE)
    private Date workDate;
    
    @Column(name = "OTHER", length = 3)
    private String other;
    
    @Column(name = "OTHER_DATE")
    @Temporal(TemporalType.DATE)
    private Date otherDate;
    
    @Column(name = "NEXT_NUMBER", length = 12)
    private String nextNumber;
    
    @Column(name = "DOCTOR", length = 30)
    private String doctor;
    
    @Column(name = "NUMBER_DOCUMENT", length = 15)
    private String numberDocument;

    @Column(name = "OPERATOR", length = 30)
    private String operator;
    
    /**
     * badSickList, dateBad and statusBad are separate columns. Setting the flag does not set the
     * date or the status, so callers must keep the three in step themselves.
     */
    @Column(name = "BAD_SICK_LIST")
    private Boolean badSickList;
    
    @Column(name = "DATE_BAD")
    @Temporal(TemporalType.DATE)
    private Date dateBad;
    
    @Column(name = "STATUS_BAD")
    private Integer statusBad;

    @Column(name = "CLOSE_SICK_LIST")
    private Boolean closeSickList;
    
    /**
     * dublicate and hasDublicate are two separate columns with nothing in this class linking their
     * values.
     */
    @Column(name = "DUBLICATE")
    private Boolean dublicate;
    
    /**
     * The cb prefix exists only in the Java names; the columns are LINE1, LINE2 and LINE3.
     */
    @Column(name = "LINE1")
    private Boolean cbLine1;
    
    @Column(name = "LINE2")
    private Boolean cbLine2;
    
    @Column(name = "LINE3")
    private Boolean cbLine3;
    
    @Column(name = "CLIENT_CODE")
    private Integer clientCode;
    
    @Column(name = "CLIENT_NAME", length = 50)
    private String clientName;
    
    @Column(name = "PARAMEDIC")
    private Boolean paramedic;

    @Column(name = "ADRESS", length = 100)
    private String adress;
    
    @Column(name = "HAS_DUBLICATE")
    private Boolean hasDublicate;
    
    @Column(name = "DATE_CLOSE_CASE")
    @Temporal(TemporalType.DATE)
    private Date dateCloseCase;
    
    @Column(name = "CORRECT_NUMBER", length = 12)
    private String correctNumber;
    
    /**
     * Stored on this row itself; it is neither read from nor kept in step with the linked
     * CaseDisease by this class.
     */
    @Column(name = "DATE_BEGIN_CASE_DISEASE")
    @Temporal(TemporalType.DATE)
    private Date dateBeginCaseDisease;
    
    @Column(name = "ONLY_CASE_DISEASE")
    private Boolean onlyCaseDisease;

    @Column(name = "CONTINUATION")
    private Boolean continuation;
    
    /**
     * Returns the stored wrapper, null included. For continuation, onlyCaseDisease and dublicate
     * the is- method is the only reader.
     */
    public Boolean isContinuation() {
		return continuation;
	}

	public void setContinuation(Boolean continuation) {
		this.continuation = continuation;
	}
	
	public Boolean isOnlyCaseDisease() {
		return onlyCaseDisease;
	}

	public void setDublicate(Boolean dublicate) {
		this.dublicate = dublicate;
	}

	public Boolean isDublicate() {
		return dublicate;
	}

	public void setOnlyCaseDisease(Boolean onlyCaseDisease) {
		this.onlyCaseDisease = onlyCaseDisease;
	}

	/**
	 * isPrimaryBlank and getPrimaryBlank return the same field. Several Boolean fields have both
	 * an is- and a get- reader, and the two always return the same value.
	 */
	public Boolean isPrimaryBlank() {
        return primaryBlank;
    }

    /**
     * Null when the row has no CASE_DISEASE_ID; otherwise the case loaded together with this
     * Blank.
     */
    public CaseDisease getCaseDisease() {
		return caseDisease;
	}

	/**
	 * On a managed Blank a new reference rewrites CASE_DISEASE_ID at flush. The previously linked
	 * case row is not deleted, since no orphan removal is declared.
	 */
	public void setCaseDisease(CaseDisease caseDisease) {
		this.caseDisease = caseDisease;
	}

	public String getCorrectNumber() {
        return correctNumber;
    }

    public void setDateBeginCaseDisease(Date dateBeginCaseDisease) {
        this.dateBeginCaseDisease = dateBeginCaseDisease;
    }

    public Date getDateBeginCaseDisease() {
        return dateBeginCaseDisease;
    }

    public void setCorrectNumber(String correctNumber) {
        this.correctNumber = correctNumber;
    }

    /**
     * Held here as its own column; nothing in this class derives it from the linked case or from
     * closeSickList.
     */
    public Date getDateCloseCase() {
        return dateCloseCase;
    }

    public void setDateCloseCase(Date dateCloseCase) {
        this.dateCloseCase = dateCloseCase;
    }

    public Boolean isBasicPlace() {
        return basicPlace;
    }

    public Boolean isCbExchange() {
        return cbExchange;
    }

    public Boolean isPregnanceConsist() {
        return pregnanceConsist;
    }

    public Boolean isVk1() {
        return vk1;
    }
    
    public Boolean isVk2() {
        return vk2;
    }
    
    public Boolean isVk3() {
        return vk3;
    }

    public Boolean isBadSickList() {
        return badSickList;
    }

    public Boolean isCloseSickList() {
        return closeSickList;
    }

    public Boolean isCbLine1() {
        return cbLine1;
    }
    
    public Boolean isCbLine2() {
        return cbLine2;
    }
    
    public Boolean isCbLine3() {
        return cbLine3;
    }

    public Boolean isParamedic() {
        return paramedic;
    }

    public Boolean isHasDublicate() {
        return hasDublicate;
    }

    public void setHasDublicate(Boolean hasDublicate) {
        this.hasDublicate = hasDublicate;
    }

    public void setDateBad(Date dateBad) {
        this.dateBad = dateBad;
    }

    public Date getDateBad() {
        return dateBad;
    }

    public Integer getStatusBad() {
        return statusBad;
    }

    public void setStatusBad(Integer statusBad) {
        this.statusBad = statusBad;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    /**
     * Returns the same field as isParamedic; either reader can be used.
     */
    public Boolean getParamedic() {
        return paramedic;
    }

    public void setParamedic(Boolean paramedic) {
        this.paramedic = paramedic;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientCode(Integer clientCode) {
        this.clientCode = clientCode;
    }

    public Integer getClientCode() {
        return clientCode;
    }

    public Boolean getBadSickList() {
        return badSickList;
    }

    public Boolean getCloseSickList() {
        return closeSickList;
    }

    public void setBadSickList(Boolean badSickList) {
        this.badSickList = badSickList;
    }

    public void setCloseSickList(Boolean closeSickList) {
        this.closeSickList = closeSickList;
    }

    public String getAgeMonth1() {
        return ageMonth1;
    }

    public String getAgeMonth2() {
        return ageMonth2;
    }

    public String getAgeYear1() {
        return ageYear1;
    }

    public String getAgeYear2() {
        return ageYear2;
    }

    public String getCaseDisability() {
        return caseDisability;
    }

    public String getCaseDisability2() {
        return caseDisability2;
    }

    public Boolean getCbExchange() {
        return cbExchange;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * entity's value too.
     */
    public Date getDate1() {
        return date1;
    }
    
    public Date getDate2() {
        return date2;
    }

    public Date getDateBirth() {
        return dateBirth;
    }

    public Date getDateGive() {
        return dateGive;
    }

    public Date getDirectionDate() {
        return directionDate;
    }

    public Date getDisabilityBegin1() {
        return disabilityBegin1;
    }
    
    public Date getDisabilityBegin2() {
        return disabilityBegin2;
    }
    
    public Date getDisabilityBegin3() {
        return disabilityBegin3;
    }

    public Date getDisabilityEnd1() {
        return disabilityEnd1;
    } 
    
    public Date getDisabilityEnd2() {
        return disabilityEnd2;
    } 
    
    public Date getDisabilityEnd3() {
        return disabilityEnd3;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getDoctor1() {
        return doctor1;
    }
    
    public String getDoctor2() {
        return doctor2;
    }
    
    public String getDoctor3() {
        return doctor3;
    }

    public String getDoctor_vk1() {
        return doctor_vk1;
    }
    
    public String getDoctor_vk2() {
        return doctor_vk2;
    }
    
    public String getDoctor_vk3() {
        return doctor_vk3;
    }

    public Date getExaminationDate() {
        return examinationDate;
    }

    public String getHospitalAdress() {
        return hospitalAdress;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    /**
     * Null on a new instance until persist, when the TABLE generator assigns it.
     */
    public Integer getId() {
        return id;
    }

    public String getIllName1() {
        return illName1;
    }
    
    public String getIllName2() {
        return illName2;
    }

    public Integer getInvalid() {
        return invalid;
    }

    public String getKodChange() {
        return kodChange;
    }

    public String getName() {
        return name;
    }

    public String getNextNumber() {
        return nextNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberBlank() {
        return numberBlank;
    }

    public String getNumberDocument() {
        return numberDocument;
    }

    public String getNumberMain() {
        return numberMain;
    }

    public String getNumberSickList() {
        return numberSickList;
    }

    public String getOgrn() {
        return ogrn;
    }

    public String getOgrnSanatorian() {
        return ogrnSanatorian;
    }

    public String getOperator() {
        return operator;
    }

    public String getOther() {
        return other;
    }

    public Date getOtherDate() {
        return otherDate;
    }

    public String getParentage1() {
        return parentage1;
    }

    public String getParentage2() {
        return parentage2;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getPost1() {
        return post1;
    }
    
    public String getPost2() {
        return post2;
    }
    
    public String getPost3() {
        return post3;
    }

    public String getPost_vk1() {
        return post_vk1;
    }
    
    public String getPost_vk2() {
        return post_vk2;
    }
    
    public String getPost_vk3() {
        return post_vk3;
    }

    public Boolean getPregnanceConsist() {
        return pregnanceConsist;
    }
    public Boolean getPrimaryBlank() {
        return primaryBlank;
    }
    
    public Date getRegistrationDate() {
        return registrationDate;
    }

    public Integer getSex() {
        return sex;
    }

    public Date getStacDateBegin() {
        return stacDateBegin;
    }

    public Date getStacDateEnd() {
        return stacDateEnd;
    }

    public String getSurname() {
        return surname;
    }

    public String getViolation() {
        return violation;
    }

    public Date getViolationDate() {
        return violationDate;
    }

    public Boolean getVk1() {
        return vk1;
    }
    
    public Boolean getVk2() {
        return vk2;
    }
    
    public Boolean getVk3() {
        return vk3;
    }

    public Date getWorkDate() {
        return workDate;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setAgeMonth1(String ageMonth1) {
        this.ageMonth1 = ageMonth1;
    }

    public void setAgeMonth2(String ageMonth2) {
        this.ageMonth2 = ageMonth2;
    }

    public void setAgeYear1(String ageYear1) {
        this.ageYear1 = ageYear1;
    }

    public void setAgeYear2(String ageYear2) {
        this.ageYear2 = ageYear2;
    }

    public void setBasicPlace(Boolean basicPlace) {
        this.basicPlace = basicPlace;
    }

    public void setCaseDisability(String caseDisability) {
        this.caseDisability = caseDisability;
    }

    public void setCaseDisability2(String caseDisability2) {
        this.caseDisability2 = caseDisability2;
    }

    public void setCbExchange(Boolean cbExchange) {
        this.cbExchange = cbExchange;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up in this entity;
     * this holds for every Date setter here.
     */
    public void setDate1(Date date1) {
        this.date1 = date1;
    }
    
    public void setDate2(Date date2) {
        this.date2 = date2;
    }

    public void setDateBirth(Date dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setDateGive(Date dateGive) {
        this.dateGive = dateGive;
    }

    public void setDirectionDate(Date directionDate) {
        this.directionDate = directionDate;
    }

    public void setDisabilityBegin1(Date disabilityBegin1) {
        this.disabilityBegin1 = disabilityBegin1;
    }
    
    public void setDisabilityBegin2(Date disabilityBegin2) {
        this.disabilityBegin2 = disabilityBegin2;
    }    
    
    public void setDisabilityBegin3(Date disabilityBegin3) {
        this.disabilityBegin3 = disabilityBegin3;
    }

    public void setDisabilityEnd1(Date disabilityEnd1) {
        this.disabilityEnd1 = disabilityEnd1;
    }
    
    public void setDisabilityEnd2(Date disabilityEnd2) {
        this.disabilityEnd2 = disabilityEnd2;
    }
    
    public void setDisabilityEnd3(Date disabilityEnd3) {
        this.disabilityEnd3 = disabilityEnd3;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoctor1(String doctor1) {
        this.doctor1 = doctor1;
    }
    
    public void setDoctor2(String doctor2) {
        this.doctor2 = doctor2;
    }
    
    public void setDoctor3(String doctor3) {
        this.doctor3 = doctor3;
    }

    public void setDoctor_vk1(String doctor_vk1) {
        this.doctor_vk1 = doctor_vk1;
    }
    
    public void setDoctor_vk2(String doctor_vk2) {
        this.doctor_vk2 = doctor_vk2;
    }
    
    public void setDoctor_vk3(String doctor_vk3) {
        this.doctor_vk3 = doctor_vk3;
    }

    public void setExaminationDate(Date examinationDate) {
        this.examinationDate = examinationDate;
    }

    public void setHospitalAdress(String hospitalAdress) {
        this.hospitalAdress = hospitalAdress;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIllName1(String illName1) {
        this.illName1 = illName1;
    }
    
    public void setIllName2(String illName2) {
        this.illName2 = illName2;
    }

    public void setInvalid(Integer invalid) {
        this.invalid = invalid;
    }

    public void setKodChange(String kodChange) {
        this.kodChange = kodChange;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextNumber(String nextNumber) {
        this.nextNumber = nextNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberBlank(String numberBlank) {
        this.numberBlank = numberBlank;
    }

    public void setNumberDocument(String numberDocument) {
        this.numberDocument = numberDocument;
    }

    public void setNumberMain(String numberMain) {
        this.numberMain = numberMain;
    }

    public void setNumberSickList(String numberSickList) {
        this.numberSickList = numberSickList;
    }

    public void setOgrn(String ogrn) {
        this.ogrn = ogrn;
    }

    public void setOgrnSanatorian(String ogrnSanatorian) {
        this.ogrnSanatorian = ogrnSanatorian;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setOtherDate(Date otherDate) {
        this.otherDate = otherDate;
    }

    public void setParentage1(String parentage1) {
        this.parentage1 = parentage1;
    }

    public void setParentage2(String parentage2) {
        this.parentage2 = parentage2;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setPost1(String post1) {
        this.post1 = post1;
    }
    
    public void setPost2(String post2) {
        this.post2 = post2;
    }
    
    public void setPost3(String post3) {
        this.post3 = post3;
    }

    public void setPost_vk1(String post_vk1) {
        this.post_vk1 = post_vk1;
    }
    
    public void setPost_vk2(String post_vk2) {
        this.post_vk2 = post_vk2;
    }
    
    public void setPost_vk3(String post_vk3) {
        this.post_vk3 = post_vk3;
    }

    public void setPregnanceConsist(Boolean pregnanceConsist) {
        this.pregnanceConsist = pregnanceConsist;
    }

    public void setPrimaryBlank(Boolean primaryBlank) {
        this.primaryBlank = primaryBlank;
    }
    
    public void setRegistrationDate(Date registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStacDateBegin(Date stacDateBegin) {
        this.stacDateBegin = stacDateBegin;
    }

    public void setStacDateEnd(Date stacDateEnd) {
        this.stacDateEnd = stacDateEnd;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public void setViolationDate(Date violationDate) {
        this.violationDate = violationDate;
    }

    public void setVk1(Boolean vk1) {
        this.vk1 = vk1;
    }
    
    public void setVk2(Boolean vk2) {
        this.vk2 = vk2;
    }
    
    public void setVk3(Boolean vk3) {
        this.vk3 = vk3;
    }

    public void setWorkDate(Date workDate) {
        this.workDate = workDate;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

	/**
	 * Read and write the LINE1 to LINE3 columns, the same fields returned by isCbLine1 to
	 * isCbLine3.
	 */
	public Boolean getCbLine1() {
		return cbLine1;
	}
	
	public Boolean getCbLine2() {
		return cbLine2;
	}
	
	public Boolean getCbLine3() {
		return cbLine3;
	}

	public void setCbLine1(Boolean cbLine1) {
		this.cbLine1 = cbLine1;
	}
	
	public void setCbLine2(Boolean cbLine2) {
		this.cbLine2 = cbLine2;
	}
	
	public void setCbLine3(Boolean cbLine3) {
		this.cbLine3 = cbLine3;
	}

}
