/*
 * Loads the blanks dated within a period and, as a progress process, copies them into a result
 * list one step per blank. The constructor runs the query and sets the progress maximum, and
 * isEmpty tells callers whether anything was found. startProcess fills the list that getResults
 * returns.
 */
package unnamed;

import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;
import zenvator.options.admin.PassKeeper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;

import ru.medsoftpro.util.progressBar.ProgressProcess;

public class SickListExporter extends ProgressProcess{
    private final List results = new ArrayList();
    private List blanks;
    private boolean empty = false;

    
    public SickListExporter(Date start, Date end){
        super(3);
        BlankDao dao = new BlankDao();
        ConnectionSettings cs = new ConnectionSettings();
        PassKeeper p = PassKeeper.getInstance();
        Integer clientCode = null;
        // Without a server the client code stays null and is passed to the query as such. With
        // one, an admin's code comes from ClientCodeLookup and any other user's from the
        // CLIENT_CODE user property.
        if(cs.isServerUsed()){
            if(p.isAdmin()){
                clientCode = ClientCodeLookup.findClientCode(p.getClientCode());
            }else{
                clientCode = Integer.parseInt(new ProgramOptions().getUserProperties().getProperty("CLIENT_CODE"));
            }
        }

        blanks = dao.findSickListsByDate(start, end, clientCode);
        // With no rows the maximum is left unset; ExportDialogListener checks isEmpty and then
        // does not start the process.
        if(blanks.size()<1){
            empty = true;
        }else{
            this.setMax(blanks.size());
        }
    }

    public boolean isEmpty() {
        return empty;
    }

    public List getResults() {
        return results;
    }

    
    public void startProcess() {
        for(Blank b : (List<Blank>) blanks){
            // Replaces a possibly lazy CaseDisease with the loaded object, so each blank holds
            // real data when SickListSaver later serializes the results.
            b.setCaseDisease((CaseDisease) unproxy(b.getCaseDisease()));
            results.add(b);
            this.nextStep();
        }
    }

    /**
     * Null passes through; otherwise the object is initialized, and a Hibernate proxy is swapped
     * for the instance behind it.
     */
    private Object unproxy(Object obj) {
        if (obj == null) {
            return null;
        }
        Hibernate.initialize(obj);
        if (obj instanceof HibernateProxy) {
            obj = ((HibernateProxy) obj).getHibernateLazyInitializer().getImplementation();
        }
        return obj;
    }

}
