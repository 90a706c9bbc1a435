/*
 * JPA entity stored in table CASE_DISEASE, with a generated id, a diagnosis code, begin and end
 * dates, a day count and an age. Accessors only store and return values; nothing here ties days to
 * the two dates.
 */
package zenvator.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Талон на законченный случай нетрудоспособности, привязанный к листку (Blank.caseDisease).
 * The column names equal the component names of BlankEditDialog, which ComponentsManager matches.
 */
@Entity
@Table(name = "CASE_DISEASE")
public class CaseDisease implements Serializable {

    /**
     * No setter: the id comes from the TABLE generator on first save and stays null before that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "KOD_DIAGNOSIS")
    private String kodDiagnosis;

    /**
     * TemporalType.DATE keeps the calendar day only; any time of day on the Date is dropped when
     * it is stored.
     */
    @Column(name = "DATE_BEGIN")
    @Temporal(TemporalType.DATE)
    private Date dateBegin;

    @Column(name = "DATE_END")
    @Temporal(TemporalType.DATE)
    private Date dateEnd;

    @Column(name = "DAYS")
    private Integer days;

    /**
     * A boxed Integer, so it may be null; no range is checked here.
     */
    @Column(name = "AGE")
    private Integer age;

    public Integer getId() {
        return id;
    }

    public String getKodDiagnosis() {
        return kodDiagnosis;
    }

    public void setKodDiagnosis(String kodDiagnosis) {
        this.kodDiagnosis = kodDiagnosis;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
