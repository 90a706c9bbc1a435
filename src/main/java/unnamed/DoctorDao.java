/*
 * Runs Doctor persistence through HibernateUtil.getCurrentSession. Every method begins a
 * transaction, does one get, delete, saveOrUpdate or HQL query, and commits before returning. Both
 * queries return projections built by HQL constructor expressions, not Doctor entities, and both
 * are ordered by surname.
 */
package unnamed;

import zenvator.doctors.Doctor;
import zenvator.utilities.HibernateUtil;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class DoctorDao {
    public Doctor getDoctor(Integer id) {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        Doctor doctor = (Doctor) currentSession.get(Doctor.class, id);
        tx.commit();
        return doctor;
    }

    public void deleteDoctor(Integer id) {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        // Loads the entity first because Session.delete takes an object, not an id.
        currentSession.delete(currentSession.get(Doctor.class, id));
        tx.commit();
    }

    public void saveDoctor(Doctor doctor) {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        currentSession.saveOrUpdate(doctor);
        tx.commit();
    }

    /**
     * Matches case-insensitively by prefix, because both sides go through lower() and the
     * parameter gets a trailing %. An empty prefix becomes % and matches every doctor. Each row
     * carries the surname, name and patronymic joined by spaces.
     */
    public List findDoctorsBySurname(String surnamePrefix) {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        List list = currentSession.createQuery("select new zenvator.doctors.DoctorForTable(doctor.id, doctor.surname||' '||doctor.name||' '||doctor.patronymic, doctor.numberSt, doctor.post) from Doctor as doctor where lower(doctor.surname) like lower(:surname) order by doctor.surname")
                .setParameter("surname", surnamePrefix + "%")
                .list();
        tx.commit();
        return list;
    }

    public List findAllDoctors() {
        Session currentSession = HibernateUtil.getCurrentSession();
        Transaction tx = currentSession.beginTransaction();
        // Shortens the name to the surname plus initials, so surname Smith, name John and
        // patronymic Paul give Smith J.P.
        List list = currentSession.createQuery("select new zenvator.doctors.DoctorForModel(doctor.id, doctor.surname||' '||substring(doctor.name,1,1)||'.'||substring(doctor.patronymic,1,1)||'.', doctor.numberSt, doctor.post) from Doctor as doctor order by doctor.surname").list();
        tx.commit();
        return list;
    }
}
