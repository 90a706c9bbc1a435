/*
 * Maps one workplace row of the WORKPLACE table to its full and short names. The id has no setter,
 * so it stays null until the persistence provider fills it in on save.
 */
package zenvator.worktable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Место работы (организация). The column names equal the component names of
 * WorkplaceEditDialog, which ComponentsManager matches.
 */
@Entity
@Table(name = "WORKPLACE")
public class Workplace {

    /**
     * TABLE generation draws ids from a generator table that the provider keeps, not from an
     * identity column.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "WORKNAME_FULL")
    private String fullName;

    @Column(name = "WORKNAME_SHORT")
    private String shortName;

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
