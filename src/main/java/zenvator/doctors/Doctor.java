/*
 * JPA entity stored in table DOCTOR: a generated id plus five text columns, each with a plain
 * getter and setter that neither checks nor converts the value.
 */
package zenvator.doctors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Врач. The column names equal the component names of DoctorEditDialog, which ComponentsManager
 * matches.
 */
@Entity
@Table(name = "DOCTOR")
public class Doctor {

    /**
     * No setter: the persistence provider assigns the id from its TABLE generator when the doctor
     * is first saved, so it stays null on a new object until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "SURNAME")
    private String surname;

    @Column(name = "NAME")
    private String name;

    @Column(name = "PATRONYMIC")
    private String patronymic;

    @Column(name = "POST")
    private String post;

    /**
     * Kept as text like the other columns; nothing here parses or validates it.
     */
    @Column(name = "NUMBER_ST")
    private String numberSt;

    public Integer getId() {
        return id;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getNumberSt() {
        return numberSt;
    }

    public void setNumberSt(String numberSt) {
        this.numberSt = numberSt;
    }
}
