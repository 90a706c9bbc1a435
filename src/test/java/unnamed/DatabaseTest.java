package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import zenvator.doctors.Doctor;
import zenvator.doctors.DoctorForModel;
import zenvator.entity.Blank;
import zenvator.entity.CaseDisease;
import zenvator.worktable.Workplace;
import zenvator.worktable.WorkplaceForModel;

public class DatabaseTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        TestDb.create();
    }

    @Test
    public void blankWithCaseIsSavedAndReadBack() {
        CaseDisease caseDisease = new CaseDisease();
        caseDisease.setKodDiagnosis("J01.4");
        caseDisease.setDateEnd(new Date());
        caseDisease.setDays(7);
        caseDisease.setAge(40);
        Blank blank = new Blank();
        blank.setNumber("123456789012");
        blank.setSurname("ИВАНОВ");
        blank.setCaseDisease(caseDisease);
        BlankDao dao = new BlankDao();
        dao.saveBlank(blank);

        Blank read = dao.findBlank(blank.getId());
        assertEquals("ИВАНОВ", read.getSurname());
        assertEquals("J01.4", read.getCaseDisease().getKodDiagnosis());
        assertEquals(Integer.valueOf(7), read.getCaseDisease().getDays());
    }

    @Test
    public void dictionaryGivesDiagnosisName() {
        assertEquals("Острый полисинусит", new DiagnosisDictionary().getDescription("J01.4"));
    }

    @Test
    public void doctorIsSavedAndListed() {
        Doctor doctor = new Doctor();
        doctor.setSurname("Петров");
        doctor.setName("Иван");
        doctor.setPatronymic("Сергеевич");
        doctor.setPost("терапевт");
        doctor.setNumberSt("77");
        new DoctorDao().saveDoctor(doctor);

        List doctors = new DoctorDao().findAllDoctors();
        assertEquals(1, doctors.size());
        assertEquals("Петров И.С. - терапевт", doctors.get(0).toString());
    }

    @Test
    public void workplaceIsSavedAndListed() {
        Workplace workplace = new Workplace();
        workplace.setFullName("ООО Ромашка");
        workplace.setShortName("Ромашка");
        new WorkplaceDao().saveWorkplace(workplace);

        List workplaces = new WorkplaceDao().findAllWorkplaces();
        assertEquals(1, workplaces.size());
        assertEquals(workplace.getId(), ((WorkplaceForModel) workplaces.get(0)).getId());
    }
}
