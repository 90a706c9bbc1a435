package zenvator.utilities;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;

import unnamed.ConnectionSettings;
import unnamed.ProgramOptions;
import zenvator.MKB.Disease;
import zenvator.doctors.Doctor;
import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;
import zenvator.entity.Marker;
import zenvator.worktable.Workplace;

/**
 * One SessionFactory for the program. The DAOs take getCurrentSession, whose "thread" context
 * closes the session on commit. A loader thread opens its own session with openSession and closes
 * it with closeSession on the same thread.
 */
public class HibernateUtil {

    /**
     * This stays null until initHibernate has run, and every session call before then fails.
     */
    private static SessionFactory sessionFactory;
    /**
     * Per thread, so closeSession only finds a session opened on the same thread.
     */
    private static final ThreadLocal<Session> openedSession = new ThreadLocal<Session>();

    /**
     * Server mode takes the settings of client_connection.dat, local mode the ProgramOptions
     * statics, so ProgramOptions.initDbSettings must have run.
     */
    public static void initHibernate() {
        // ConnectionSettings is read on every call, so the mode chosen is the one stored right
        // now.
        Configuration cfg = new Configuration();
        ConnectionSettings settings = new ConnectionSettings();
        if (settings.isServerUsed()) {
            cfg.addProperties(settings.getConnectionProperties());
        } else {
            cfg.setProperty(Environment.DRIVER, ProgramOptions.dbDriver);
            cfg.setProperty(Environment.URL, ProgramOptions.dbUrl);
            cfg.setProperty(Environment.USER, ProgramOptions.dbUser);
            cfg.setProperty(Environment.PASS, ProgramOptions.dbPassword);
            cfg.setProperty(Environment.DIALECT, ProgramOptions.hibernateDialect);
        }
        // The DAOs' getCurrentSession needs this context; the session then ends with its
        // transaction.
        cfg.setProperty(Environment.CURRENT_SESSION_CONTEXT_CLASS, "thread");
        // Every entity must be listed here; a class left out is not mapped at all.
        cfg.addAnnotatedClass(Blank.class);
        cfg.addAnnotatedClass(CaseDisease.class);
        cfg.addAnnotatedClass(Marker.class);
        cfg.addAnnotatedClass(Disease.class);
        cfg.addAnnotatedClass(Doctor.class);
        cfg.addAnnotatedClass(Workplace.class);
        // Calling initHibernate again replaces the factory without closing the old one.
        sessionFactory = cfg.buildSessionFactory();
    }

    public static Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }

    public static Session openSession() {
        // A second call on the same thread replaces the stored session, so closeSession closes
        // only the latest one.
        Session session = sessionFactory.openSession();
        openedSession.set(session);
        return session;
    }

    public static void closeSession() {
        Session session = openedSession.get();
        // Calling this with nothing open does nothing, so repeated calls are harmless.
        if (session != null) {
            session.close();
            // Removing the entry stops a reused thread from seeing a session that is already
            // closed.
            openedSession.remove();
        }
    }
}
