/*
 * Reads and writes Blank records (sick-leave sheets) through the Hibernate session returned by
 * HibernateUtil.getCurrentSession. Each data method begins its own transaction and commits it on
 * success. On any Throwable it logs the error, rolls back if a transaction was begun, and returns
 * null, false, an empty result or nothing; the save and delete methods also show a message box.
 * The build*Query methods touch no session: they only return HQL text with dates written as
 * yyyy-MM-dd literals, and buildSearchQuery takes its conditions from FilterSettings.load().
 */
package unnamed;

import zenvator.entity.Blank;
import zenvator.utilities.HibernateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.hibernate.Transaction;

import ru.medsoftpro.util.SUtil;

public class BlankDao {

    public void updateClientCode(Integer code) {
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // There is no where clause, so this sets clientCode on every Blank row in one bulk
            // statement.
            session.createQuery("update Blank set clientCode = ?").setInteger(0, code).executeUpdate();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            // tx is still null when getCurrentSession or beginTransaction failed.
            if (tx != null) tx.rollback();
        }
    }

    public Blank findBlank(Integer id) {
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // session.get returns null when no row has this id, so callers see null both for a
            // missing blank and for a failed lookup.
            Blank blank = (Blank) session.get(Blank.class, id);
            tx.commit();
            return blank;
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
            return null;
        }
    }

    public void deleteBlank(Integer id) {
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            session.delete(session.get(Blank.class, id));
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
            SUtil.Msgbox("Удалить бланк не удалось");
        }
    }

    public boolean saveOrUpdateBlank(Blank blank) {
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // The linked case of disease is saved or updated before the blank and inside the same
            // transaction, so the two commit or roll back together.
            if (blank.getCaseDisease() != null) {
                session.saveOrUpdate(blank.getCaseDisease());
            }
            session.saveOrUpdate(blank);
            tx.commit();
            // true is returned only after the commit succeeds; any failure returns false after the
            // message box is shown.
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
            SUtil.Msgbox("Не удалось сохранить запись.");
            return false;
        }

    }

    /**
     * Unlike saveOrUpdateBlank, this uses save for both objects and returns nothing, so a caller
     * learns of a failure only through the message box.
     */
    public void saveBlank(Blank blank) {
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            if (blank.getCaseDisease() != null) {
                session.save(blank.getCaseDisease());
            }
            session.save(blank);
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
            SUtil.Msgbox("Не удалось сохранить запись.");
        }
    }

    public List findSickListNumbers(String number) {
        Transaction tx = null;
        try {
            List numbers = null;
            try {
                Session session = HibernateUtil.getCurrentSession();
                tx = session.beginTransaction();
                // The same argument is matched against both number and numberMain, and the result
                // is sorted case-insensitively by numberSickList.
                numbers = session.createQuery("select sickList.numberSickList from Blank as sickList where sickList.number = ? or sickList.numberMain = ? order by upper(sickList.numberSickList)").setString(0, number).setString(1, number).list();
                tx.commit();

            } catch (Throwable ex) {
                // A failed query is rolled back here and null is returned, so the outer catch's
                // empty list is reached only for failures outside it.
                Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
                if (tx != null) tx.rollback();
            }
            return numbers;
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
            return new ArrayList();
        }
    }

    /**
     * Each Boolean filter has three states. Null adds no condition, true requires the flag to be
     * true, and false accepts false or null. For example, closed=true, bad=false and
     * dublicate=null append "and sickList.closeSickList = true" and "and (sickList.badSickList is
     * null or sickList.badSickList=false)". On failure the method returns null.
     */
    public List findSickListsByFilter(java.util.Date fromDate, java.util.Date toDate,
            Boolean closed, Boolean bad, Boolean dublicate, Integer clientCode) {
        Transaction tx = null;
        List sickLists = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            String query = "select sickList from Blank as sickList where sickList.dateGive between ? and ? ";
            if (clientCode != null) {
                // The client code is written into the HQL text, and the two dates remain
                // positional parameters 0 and 1, so an added condition must not introduce another
                // '?' placeholder.
                query = query + "and sickList.clientCode = " + Integer.toString(clientCode) + " ";
            }
            if (closed != null) {
                query = query + "and sickList.closeSickList = " + Boolean.toString(closed) + " ";
            }
            if (bad != null) {
                if (bad) {
                    query = query + "and sickList.badSickList=true ";
                } else {
                    query = query + "and (sickList.badSickList is null or sickList.badSickList=false) ";
                }
            }
            if (dublicate != null) {
                if (dublicate) {
                    query = query + "and sickList.dublicate=true ";
                } else {
                    query = query + "and (sickList.dublicate is null or sickList.dublicate=false) ";
                }
            }
            // setDate binds the bounds as date values without time of day, and between includes
            // both ends.
            sickLists = session.createQuery(query).setDate(0, fromDate).setDate(1, toDate).list();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        return sickLists;
    }

    public List findSickListsByDate(java.util.Date fromDate, java.util.Date toDate, Integer clientCode) {
        Transaction tx = null;
        List sickLists = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // This is the same query as findSickListsByFilter with every flag left null.
            String query = "select sickList from Blank as sickList where sickList.dateGive between ? and ? ";
            if (clientCode != null) {
                query = query + "and sickList.clientCode = " + Integer.toString(clientCode) + " ";
            }
            sickLists = session.createQuery(query).setDate(0, fromDate).setDate(1, toDate).list();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        return sickLists;
    }

    public String buildSickListQuery(java.util.Date fromDate, java.util.Date toDate, Integer clientCode) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The constructor expression wraps each matching blank in a SickListForTable row object.
        // Both dates are formatted as quoted 'yyyy-MM-dd' literals instead of bound parameters.
        String query = "select new zenvator.entity.SickListForTable(sickList) from Blank as sickList"
                + " where sickList.dateGive between '" + format.format(fromDate) + "' and '" + format.format(toDate) + "' ";
        if (clientCode != null) {
            query = query + "and sickList.clientCode = " + Integer.toString(clientCode) + " ";
        }
        return query;
    }

    public String buildSickListWithCaseQuery(java.util.Date fromDate, java.util.Date toDate, Integer clientCode) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String query = "select new zenvator.entity.SickListForTable(sickList) from Blank as sickList"
                + " where sickList.dateGive between '" + format.format(fromDate) + "' and '" + format.format(toDate) + "' "
                + "and sickList.caseDisease is not null ";
        if (clientCode != null) {
            query = query + "and sickList.clientCode = " + Integer.toString(clientCode) + " ";
        }
        return query;
    }

    public String buildSearchQuery(Integer clientCode) {
        // Each condition is appended with a trailing "and" so conditions can be chained. With no
        // conditions at all the bare "where" is dropped, so every blank is listed.
        FilterSettings filter = FilterSettings.load();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String query = "select new zenvator.entity.SickListForTable(sickList) from Blank as sickList where ";
        if (clientCode != null) {
            query = query + "sickList.clientCode = " + Integer.toString(clientCode) + " and ";
        }
        // If both dates are set, a between range is used; if only one is set, the range is open on
        // the other side; if neither is set, no date condition is added.
        if (filter.getFromDate() != null && filter.getToDate() != null) {
            query = query + "sickList.dateGive between '" + format.format(filter.getFromDate()) + "' and '" + format.format(filter.getToDate()) + "' and ";
        } else {
            if (filter.getFromDate() != null && filter.getToDate() == null) {
                query = query + "sickList.dateGive >= '" + format.format(filter.getFromDate()) + "' and ";
            }
            if (filter.getFromDate() == null && filter.getToDate() != null) {
                query = query + "sickList.dateGive <= '" + format.format(filter.getToDate()) + "' and ";
            }
        }
        // FilterSettings must return non-null strings here, and an empty string turns that filter
        // off. Single quotes are doubled so the value stays one HQL string literal. The trailing %
        // makes the condition a prefix match, and lower on both sides makes it case-insensitive.
        if (!filter.getSurname().equals("")) {
            query = query + "lower(sickList.surname) like lower('" + filter.getSurname().replace("'", "''") + "%') and ";
        }
        if (!filter.getLicenseNumber().equals("")) {
            query = query + "lower(sickList.numberSickList) like lower('" + filter.getLicenseNumber().replace("'", "''") + "%') and ";
        }
        if (!filter.getDoctorName().equals("")) {
            query = query + "lower(sickList.doctor) like lower('" + filter.getDoctorName().replace("'", "''") + "%') and ";
        }
        // drop the trailing "and" left by the last condition
        query = query.trim();
        // For example, with clientCode 7 and only a surname filter of ab'c, the trimmed text ends
        // in "lower('ab''c%') and", and cutting three characters leaves just that condition after
        // clientCode. With no client code and no filters, the text ends in "where", and cutting
        // five characters leaves a query over all blanks.
        if (query.endsWith("and")) {
            query = query.substring(0, query.length() - 3);
        } else if (query.endsWith("where")) {
            query = query.substring(0, query.length() - 5);
        }
        return query;
    }

    public boolean hasSickListNumber(String sickListNumber) {
        long count = 0;
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // count returns a Long. If the query fails, count stays 0, so a failure reads the same
            // as a number that is not found.
            count = (Long) session.createQuery("select count(blank) from Blank as blank where blank.numberSickList = ?").setString(0, sickListNumber).uniqueResult();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        return count != 0;
    }

    public Blank findBlankByNumber(String number) {
        Blank blank = null;
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // uniqueResult throws when more than one blank has this number. That exception is
            // caught, so duplicate numbers also produce null.
            blank = (Blank) session.createQuery("select blank from Blank as blank where blank.numberSickList = ?").setString(0, number).uniqueResult();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        return blank;
    }

    public List findBadSickLists(Integer clientCode, java.util.Date fromDate, java.util.Date toDate) {
        List blanks = null;
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // Spoiled blanks are selected by dateBad rather than dateGive, and they are ordered by
            // that date from earliest to latest.
            String query = "select new zenvator.entity.BadSickListForTable(blank)"
                    + " from Blank as blank where blank.dateBad between ? and ? and blank.badSickList = true ";
            if (clientCode != null) {
                query = query + "and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }
            query = query + "order by blank.dateBad";
            blanks = session.createQuery(query).setDate(0, fromDate).setDate(1, toDate).list();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        return blanks;
    }

    public java.util.Date findPreviousDateGive(Blank blank) {
        List blanks = null;
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // A blank counts as the same patient's if it has the same disabilityBegin1 and either
            // the same surname and birth date or the same surname and first name. Spoiled blanks
            // are excluded. No ordering is requested, so the row taken below is the first one the
            // database returns.
            blanks = session.createQuery("select blank from Blank as blank where ((blank.surname = ? and blank.dateBirth = ? and blank.disabilityBegin1 = ?) or (blank.surname = ? and blank.name = ? and blank.disabilityBegin1 = ?)) and (blank.badSickList is null or blank.badSickList = false)")
                    .setString(0, blank.getSurname()).setDate(1, blank.getDateBirth()).setDate(2, blank.getDisabilityBegin1())
                    .setString(3, blank.getSurname()).setString(4, blank.getName()).setDate(5, blank.getDisabilityBegin1()).list();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        // A failed query (null) and an empty result both give null.
        if (blanks == null) {
            return null;
        } else if (blanks.size() > 0) {
            return ((Blank) blanks.get(0)).getDateGive();
        } else {
            return null;
        }
    }

    public Blank findBadBlankByCorrectNumber(String correctNumber, Integer clientCode) {
        List blanks = null;
        Transaction tx = null;
        try {
            Session session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            // If several spoiled blanks share this correctNumber, only the first row returned is
            // used.
            String query = "select blank from Blank as blank where blank.correctNumber = ? and blank.badSickList = true";
            if (clientCode != null) {
                // The base query has no trailing space, so this clause starts with one.
                query = query + " and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }
            blanks = session.createQuery(query).setString(0, correctNumber).list();
            tx.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankDao.class.getName()).log(Level.SEVERE, null, ex);
            if (tx != null) tx.rollback();
        }
        if (blanks == null || blanks.isEmpty()) {
            return null;
        }
        return (Blank) blanks.get(0);
    }
}
