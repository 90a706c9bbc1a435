/*
 * Reads and writes Workplace entities through the current Hibernate session. It offers single
 * lookups by id, save, and delete by id. Two ordered list queries return lightweight projections
 * instead of entities: one filtered by name prefix for the table and one unfiltered for the combo
 * model.
 */
package unnamed;

import zenvator.utilities.HibernateUtil;
import zenvator.worktable.Workplace;
import zenvator.worktable.WorkplaceForModel;
import zenvator.worktable.WorkplaceForTable;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Each method begins and commits its own transaction on the current Hibernate session, and rolls
 * it back before passing a failure on to the caller.
 */
public class WorkplaceDao {

    public Workplace findWorkplace(Integer workplaceId) {

        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        try {
            // Session.get returns null when no row has this id, and callers such as onEdit check
            // for that.
            Workplace work = (Workplace) currentSession.get(Workplace.class, workplaceId);
            tx.commit();
            return work;
        } catch (RuntimeException ex) {
            tx.rollback();
            throw ex;
        }
    }

    public void deleteWorkplace(Integer workplaceId) {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        try {
            Workplace work = (Workplace) currentSession.get(Workplace.class, workplaceId);
            // a workplace already deleted elsewhere is gone: nothing to delete
            if (work != null) {
                currentSession.delete(work);
            }
            tx.commit();
        } catch (RuntimeException ex) {
            tx.rollback();
            throw ex;
        }
    }

    public void saveWorkplace(Workplace work) {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        try {
            // Inserts an entity without an id, such as the one onNew creates, and updates one
            // loaded earlier.
            currentSession.saveOrUpdate(work);
            tx.commit();
        } catch (RuntimeException ex) {
            tx.rollback();
            throw ex;
        }
    }

    public List findWorkplacesByName(String name) {
        org.hibernate.Query query;
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        try {
            // The constructor expression needs the fully qualified class name, taken from the
            // class itself so it follows a rename.
            query = currentSession.createQuery(
                    "select new " + WorkplaceForTable.class.getName()
                    + "(workplace.id, "
                    + "workplace.fullName, "
                    + "workplace.shortName) "
                    + "from Workplace as workplace "
                    + "where lower(workplace.fullName) like lower(:name) "
                    + "order by workplace.fullName");
            // Case-insensitive prefix match: bol becomes bol% and matches names starting with any
            // case of it. An empty name matches every row, and % or _ typed by the user act as
            // wildcards.
            query.setParameter("name", name + "%");
            List workplaces = query.list();
            tx.commit();

            return workplaces;
        } catch (RuntimeException ex) {
            tx.rollback();
            throw ex;
        }
    }

    public List findAllWorkplaces() {
        org.hibernate.Query query;
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        try {
            // Same projection shape as findWorkplacesByName, but into WorkplaceForModel and
            // without a filter.
            query = currentSession.createQuery(
                    "select new " + WorkplaceForModel.class.getName()
                    + "(workplace.id, "
                    + "workplace.fullName, "
                    + "workplace.shortName) "
                    + "from Workplace as workplace "
                    + "order by workplace.fullName");
            List workplaces = query.list();
            tx.commit();

            return workplaces;
        } catch (RuntimeException ex) {
            tx.rollback();
            throw ex;
        }
    }
}
