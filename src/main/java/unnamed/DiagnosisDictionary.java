package unnamed;

import zenvator.MKB.Disease;
import zenvator.utilities.HibernateUtil;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Справочник МКБ (таблица MKB). Each method opens and commits its own transaction on the current
 * Hibernate session.
 */
public class DiagnosisDictionary {

    /**
     * Returns the diagnosis text for a code, or an empty string when the code is null or absent.
     */
    public String getDescription(String kod) {
        // A null code matches no row here, so it also ends in the empty string.
        Disease disease = findDisease(kod);
        if (disease == null) {
            return "";
        }
        return disease.getDiagnosis();
    }

    /**
     * Returns the first row with this code, or null.
     */
    public Disease findDisease(String kod) {
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        // setMaxResults(1) keeps uniqueResult from throwing when several rows share a code; which
        // of them comes back is not ordered.
        Disease disease = (Disease) session.createQuery("from Disease as disease where disease.kd = ?")
                .setString(0, kod).setMaxResults(1).uniqueResult();
        tx.commit();
        return disease;
    }

    /**
     * The rows whose code starts with the given text, ordered by code; "" gives the whole table.
     */
    public List findDiseases(String kodStart) {
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        // A % or _ inside kodStart also acts as a LIKE wildcard, since only the trailing % is
        // added.
        List diseases = session.createQuery("from Disease as disease where disease.kd like ? order by disease.kd")
                .setString(0, kodStart + "%").list();
        tx.commit();
        return diseases;
    }

    /**
     * Does nothing when disease is null.
     */
    public void removeDisease(Disease disease) {
        // A null disease returns before any transaction is begun.
        if (disease == null) {
            return;
        }
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        session.delete(disease);
        tx.commit();
    }

    public void addDisease(Disease disease) {
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        // The row is written when the transaction commits.
        session.save(disease);
        tx.commit();
    }
}
