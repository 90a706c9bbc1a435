/*
 * Reads and writes Marker entities through the current Hibernate session, wrapping each single
 * query or save in its own transaction. The finders select markers by whether dateEnter is set and
 * by clientCode, and treat the values -1, -2 and other negative codes apart from codes of 0 and
 * above. Failures are logged and rolled back: save reports them as false and every finder returns
 * null. A single-marker finder therefore returns null both when nothing matches and when the query
 * fails.
 */
package unnamed;

import zenvator.entity.Marker;
import zenvator.utilities.HibernateUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class MarkerDao {

    /**
     * saveOrUpdate inserts a new marker or updates one that already has an identifier. Answers
     * false when the marker was not saved.
     */
    public boolean save(Marker marker) {
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            s.saveOrUpdate(marker);
            t.commit();
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
            return false;
        }
    }

    /**
     * Returns every Marker whose dateEnter is set, in no specified order; it gives an empty list
     * when none match and null on failure.
     */
    public List findCompletedMarkers() {
        Transaction t = null;
        try {
            List markers = null;
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            markers = s.createQuery("select marker from Marker as marker where marker.dateEnter is not null").list();
            t.commit();
            return markers;
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return null;
    }

    /**
     * Looks for the one marker with no dateEnter and clientCode -1. uniqueResult throws when more
     * than one row matches; that exception is caught, so the method then returns null just as it
     * does for no match.
     */
    public Marker findFreeMarker() {
        Transaction t = null;
        try {
            Marker marker = null;
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select marker from Marker as marker where " + "marker.dateEnter is null and marker.clientCode=-1";

            marker = (Marker) s.createQuery(sql).uniqueResult();
            t.commit();
            return marker;
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return null;
    }

    /**
     * A null id fails when unboxed for setInteger; the exception is caught and null is returned.
     */
    public Marker findById(Integer id) {
        Marker marker = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select marker from Marker as marker where " + "marker.id = ?";
            Query query = s.createQuery(sql);
            marker = (Marker) query.setInteger(0, id).uniqueResult();
            t.commit();
            return marker;
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return null;
    }

    /**
     * Returns all markers with that client code, an empty list when there are none, or null on
     * failure or a null code.
     */
    public List findByClientCode(Integer clientCode) {
        Transaction t = null;
        try {
            List markers = null;
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select marker from Marker as marker where " + "marker.clientCode = ?";
            markers = s.createQuery(sql).setInteger(0, clientCode).list();
            t.commit();
            return markers;
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return null;
    }

    /**
     * Unlike findFreeMarker, several rows with clientCode -2 are accepted. The whole list is
     * fetched and its first element returned, and since the query has no ordering, which one is
     * unspecified. An empty list gives null.
     */
    public Marker findReserveMarker() {
        Transaction t = null;
        try {
            Marker marker = null;
            List markers = null;
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select marker from Marker as marker where " + "marker.clientCode = ?";
            markers = s.createQuery(sql).setInteger(0, -2).list();
            t.commit();
            if (markers.isEmpty()) {
                return null;
            } else {
                return (Marker) markers.get(0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return null;
    }

    /**
     * Builds a MarkerForTable for each marker with clientCode 0 or above, leaving out the negative
     * codes used by findFreeMarker and findReserveMarker.
     */
    public List findAllForTable() {
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();

            String sql = "select new zenvator.entity.MarkerForTable(marker) from Marker as marker where marker.clientCode >= 0";

            Query query = s.createQuery(sql);
            List list = query.list();
            t.commit();
            return list;
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return null;
    }

    /**
     * Highest clientCode among markers whose dateEnter is set. max over no rows yields null, which
     * is also what a failure returns, so callers must handle null.
     */
    public Integer findMaxClientCode() {
        Integer maxClientCode = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select max(marker.clientCode) from Marker as marker where marker.dateEnter is not null";
            Query query = s.createQuery(sql);
            maxClientCode = (Integer) query.uniqueResult();
            t.commit();
        } catch (Throwable ex) {
            Logger.getLogger(MarkerDao.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return maxClientCode;
    }
}
