/*
 * Persistent JPA record in table MARKER holding a client code, a client name of up to 50
 * characters and a date-only entry date, keyed by a table-generated integer id. Equality is
 * decided by that id, and toString builds a short label from the name and code.
 */
package zenvator.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "MARKER")
public class Marker {
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    @Column(name = "CLIENT_CODE")
    private Integer clientCode;

    @Column(name = "CLIENT_NAME", length = 50)
    private String clientName;

    @Column(name = "DATE_ENTER")
    @Temporal(TemporalType.DATE)
    private Date dateEnter;

    public Integer getId() {
        return id;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getClientCode() {
        return clientCode;
    }

    public String getClientName() {
        return clientName;
    }

    public Date getDateEnter() {
        return dateEnter;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setClientCode(Integer clientCode) {
        this.clientCode = clientCode;
    }

    public void setDateEnter(Date dateEnter) {
        this.dateEnter = dateEnter;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for a missing name or code instead of throwing.
        return "Клиент: "+clientName+", код доступа: "+ clientCode;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof Marker)) return false;
        // an unsaved marker (no id yet) equals only itself
        if (((Marker)object).getId()==null) return object==this;
        // When the other marker has an id but this one does not, Integer.equals(null) yields
        // false.
        return ((Marker)object).getId().equals(this.id);
    }

}
