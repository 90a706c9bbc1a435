/*
 * Runs aggregate HQL queries over Blank records that have a caseDisease whose dateEnd lies in an
 * inclusive date range, for statistical reports. Each public method opens a transaction on the
 * current Hibernate session and builds the query text, adding optional paramedic and client code
 * filters. It binds the two dates as positional parameters 0 and 1, then commits. Any Throwable is
 * logged and the transaction rolled back. The list method then returns null, while the count and
 * sum methods fall back to 0. The disability and diagnosis variants differ in how they restrict
 * caseDisability and the first three characters of kodDiagnosis.
 */
package unnamed;

import zenvator.entity.CaseDiseaseForTable;
import zenvator.utilities.HibernateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class BlankStatistics {

    /**
     * Returns one CaseDiseaseForTable per matching Blank, sorted by surname ignoring case, or null
     * when the query throws. A null clientCode means no client filter. A false paramedic flag adds
     * no filter at all, so paramedic blanks stay in the result.
     */
    public List listBlanks(Date dateStart, Date dateEnd, Integer clientCode, boolean paramedic) {
        List list = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            CaseDiseaseForTable.refreshNumber();

            String sql = "select new zenvator.entity.CaseDiseaseForTable(blank) from Blank as blank " + "where blank.caseDisease is not null "
                    + "and blank.caseDisease.dateEnd between ? and ? ";
            if (paramedic) {
                sql += " and blank.paramedic = true ";
            }

            if (clientCode != null) {
                // The client code is written into the query text as a literal, so it uses no
                // positional parameter and the date indices 0 and 1 stay valid.
                sql += "and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }

            sql += "order by upper(blank.surname)";
            Query query = s.createQuery(sql);
            // Both dates are bound with setDate, and between includes both ends, so a case ending
            // on dateEnd itself is counted.
            list = query.setDate(0, dateStart).setDate(1, dateEnd).list();
            t.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankStatistics.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }
        return list;
    }

    /**
     * Counts Blanks for one caseDisability code within an inclusive age range and sex, ending in
     * the date range. The age bounds and sex go into the text as literals, so the only bound
     * parameters are the dates (0, 1) and the disability code (2). A null disability throws inside
     * the try, so the failure is logged and 0 is returned.
     */
    public Integer countBlanksByDisability(Date dateStart, Date dateEnd, Integer ageStart, Integer ageEnd, Integer man, String disability,
        boolean paramedic, Integer clientCode) {
        int summa = 0;
        Object obj = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select count(blank) from Blank as blank where blank.caseDisease is not null and " + "blank.caseDisease.age between " + ageStart
                    + " and " + ageEnd + " and blank.sex = " + man + " " + "and blank.caseDisease.dateEnd between ? and ? ";

            if (paramedic) {
                sql += " and blank.paramedic = true ";
            }

            if (clientCode != null) {
                sql += "and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }

            // This must remain the third ? in the text, after every literal filter, because it is
            // bound at index 2.
            sql += "and blank.caseDisability = ? ";
            // For code "8" only, rows whose three-character diagnosis prefix falls in either range
            // from the two private clause methods are left out. Those clauses hold quoted
            // literals, not parameters, so index 2 still binds the disability.
            if (disability.equals("8")) {
                sql += "and not (" + acuteMyocardialInfarctionClause() + ") and not (" + tuberculosisClause() + ") ";
            }
            Query query = s.createQuery(sql);
            obj = query.setDate(0, dateStart).setDate(1, dateEnd).setString(2, disability).uniqueResult();
            t.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankStatistics.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }

        if (obj != null) {
            // count comes back as a Long and is narrowed to int; when no result object was
            // obtained, summa keeps its initial 0.
            summa = (int) ((Long) obj).longValue();
        }

        return summa;
    }

    /**
     * Sums caseDisease.days over matching Blanks for one sex and disability code; unlike the count
     * it has no age filter. A sum over zero rows yields null, which leaves the result at 0.
     */
    public Integer sumSickDaysByDisability(Date dateStart, Date dateEnd, Integer man, String disability, boolean paramedic, Integer clientCode) {
        int summa = 0;
        Object obj = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();
            String sql = "select sum(blank.caseDisease.days) from Blank as blank " + "where blank.caseDisease is not null and blank.sex = " + man
                    + " and blank.caseDisease.dateEnd between ? and ? ";

            if (paramedic) {
                sql += "and blank.paramedic = true ";
            }

            if (clientCode != null) {
                sql += "and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }

            sql += "and blank.caseDisability = ? ";
            // Same exclusion as in countBlanksByDisability, so the day sum and the blank count for
            // code "8" cover the same rows.
            if (disability.equals("8")) {
                sql += "and not (" + acuteMyocardialInfarctionClause() + ") and not (" + tuberculosisClause() + ") ";
            }
            Query query = s.createQuery(sql);
            obj = query.setDate(0, dateStart).setDate(1, dateEnd).setString(2, disability).uniqueResult();
            t.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankStatistics.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }

        if (obj != null) {
            summa = (int) ((Long) obj).longValue();
        }

        return summa;
    }

    /**
     * Counts Blanks in an age range and sex whose three-character diagnosis prefix matches any
     * entry of diagnoses, leaving out caseDisability values '9', '3', '8' and '5'. Each entry is
     * either a single code, compared for equality, or a range written as from-to, compared
     * inclusively with between.
     */
    public Integer countBlanksByDiagnosis(Date dateStart, Date dateEnd, Integer ageStart, Integer ageEnd, Integer man, List<String> diagnoses,
        boolean paramedic, Integer clientCode) {
        int summa = 0;
        Object obj = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();

            String sql = "select count(blank) from Blank as blank " + "where blank.caseDisease is not null and blank.caseDisease.age between " + ageStart
                    + " and " + ageEnd + " and blank.sex = " + man + " " + "and blank.caseDisease.dateEnd between ? and ? ";

            if (paramedic) {
                sql += "and blank.paramedic = true ";
            }

            if (clientCode != null) {
                sql += "and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }

            sql += "and blank.caseDisability <> '9' and blank.caseDisability <> '3' and blank.caseDisability <> '8' and blank.caseDisability <> '5' ";

            // diagnosis codes are bound as query parameters after the two dates
            List<String> diagnosParams = new ArrayList<String>();
            // Each entry adds one condition followed by " or ". For example, ["A00-B99", "J45"]
            // gives "between ? and ? or = ? or" with parameters A00, B99, J45 in that order.
            StringBuilder builder = new StringBuilder();
            builder.append(" and(");
            for (String diagnos : diagnoses) {
                String diagnosQuery = "";
                if (diagnos.contains("-")) {
                    // Only the first hyphen splits the entry: "A15-A19" gives fromCode "A15" and
                    // toCode "A19".
                    int index = diagnos.indexOf("-");
                    String fromCode = diagnos.substring(0, index);
                    String toCode = diagnos.substring(index + 1, diagnos.length());
                    diagnosQuery = "substring(blank.caseDisease.kodDiagnosis,1,3) between ? and ? ";
                    diagnosParams.add(fromCode);
                    diagnosParams.add(toCode);
                } else {
                    diagnosQuery = "substring(blank.caseDisease.kodDiagnosis,1,3) = ? ";
                    diagnosParams.add(diagnos);
                }
                builder.append(diagnosQuery);
                builder.append(" or ");
            }
            // Trimming drops the trailing space so the final "or" can be cut as its last two
            // characters. An empty list leaves just "and(" here, so the query ends with an empty
            // "and()".
            String diag = builder.toString().trim();
            if (diag.endsWith("or")) {
                diag = diag.substring(0, diag.length() - 2);
            }
            sql += diag + ")";

            Query query = s.createQuery(sql);
            query.setDate(0, dateStart).setDate(1, dateEnd);
            // Diagnosis values are bound from index 2 in the order they were added, matching the
            // left-to-right order of their ? marks after the two dates.
            for (int i = 0; i < diagnosParams.size(); i++) {
                query.setString(i + 2, diagnosParams.get(i));
            }
            obj = query.uniqueResult();
            t.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankStatistics.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }

        if (obj != null) {
            summa = (int) ((Long) obj).longValue();
        }
        return summa;
    }

    /**
     * Returns a fixed literal range over the first three characters of kodDiagnosis; it is used
     * only in the disability code "8" branches.
     */
    private String acuteMyocardialInfarctionClause() {
        return "substring(blank.caseDisease.kodDiagnosis,1,3) between 'I21' and 'I22'";
    }

    private String tuberculosisClause() {
        return "substring(blank.caseDisease.kodDiagnosis,1,3) between 'A15' and 'A18'";
    }

    /**
     * Sums caseDisease.days for one sex, using the same diagnosis matching and caseDisability
     * exclusions as countBlanksByDiagnosis but without an age filter. With no matching rows the
     * sum is null and 0 is returned.
     */
    public Integer sumSickDaysByDiagnosis(Date dateStart, Date dateEnd, Integer man, List<String> diagnoses, boolean paramedic, Integer clientCode) {
        int summa = 0;
        Object obj = null;
        Transaction t = null;
        try {
            Session s = HibernateUtil.getCurrentSession();
            t = s.beginTransaction();

            String sql = "select sum(blank.caseDisease.days) from Blank as blank " + "where blank.caseDisease is not null and blank.sex = " + man
                    + " and blank.caseDisease.dateEnd between ? and ? ";

            if (paramedic) {
                sql += " and blank.paramedic = true ";
            }

            if (clientCode != null) {
                sql += "and blank.clientCode = " + Integer.toString(clientCode) + " ";
            }

            sql += "and blank.caseDisability <> '9' and blank.caseDisability <> '3' and blank.caseDisability <> '8' and blank.caseDisability <> '5' ";

            // diagnosis codes are bound as query parameters after the two dates
            List<String> diagnosParams = new ArrayList<String>();
            StringBuilder builder = new StringBuilder();
            builder.append(" and(");
            for (String diagnos : diagnoses) {
                String diagnosQuery = "";
                if (diagnos.contains("-")) {
                    int index = diagnos.indexOf("-");
                    String fromCode = diagnos.substring(0, index);
                    String toCode = diagnos.substring(index + 1, diagnos.length());
                    diagnosQuery = "substring(blank.caseDisease.kodDiagnosis,1,3) between ? and ? ";
                    diagnosParams.add(fromCode);
                    diagnosParams.add(toCode);
                } else {
                    diagnosQuery = "substring(blank.caseDisease.kodDiagnosis,1,3) = ? ";
                    diagnosParams.add(diagnos);
                }
                builder.append(diagnosQuery);
                builder.append(" or ");
            }
            String diag = builder.toString().trim();
            if (diag.endsWith("or")) {
                diag = diag.substring(0, diag.length() - 2);
            }
            sql += diag + ")";

            Query query = s.createQuery(sql);
            query.setDate(0, dateStart).setDate(1, dateEnd);
            for (int i = 0; i < diagnosParams.size(); i++) {
                query.setString(i + 2, diagnosParams.get(i));
            }
            obj = query.uniqueResult();
            t.commit();
        } catch (Throwable ex) {
            Logger.getLogger(BlankStatistics.class.getName()).log(Level.SEVERE, null, ex);
            if (t != null) t.rollback();
        }

        if (obj != null) {
            summa = (int) ((Long) obj).longValue();
        }

        return summa;
    }

}
