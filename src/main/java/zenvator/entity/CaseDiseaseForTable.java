/*
 * Turns a Blank and its linked CaseDisease into one table row of eight cells held in the inherited
 * list. A static counter numbers rows in construction order; refreshNumber resets it to 1 before a
 * new table is built.
 */
package zenvator.entity;

import ru.medsoftpro.util.table.TableRow;

import unnamed.TextUtils;

public class CaseDiseaseForTable extends TableRow {
	
    private Integer id;
    
    /**
     * Shared by every row; each constructor call, including the one inside createCaseDisease,
     * takes its value and advances it.
     */
    private static int order = 1;
    private boolean closeCase;
    
    /**
     * blank.getCaseDisease() must not be null, because the cells below call it directly.
     */
    public CaseDiseaseForTable(Blank blank) {
        
    	id = blank.getId();
    	CaseDisease caseDisease = blank.getCaseDisease();
    	
        list.add(order++); 
        list.add(TextUtils.formatShortName(blank.getSurname(), blank.getName(), blank.getPatronymic()));
        list.add(caseDisease.getAge());
        list.add(caseDisease.getDateBegin());
        list.add(caseDisease.getDateEnd());
        list.add(caseDisease.getDays());
        list.add(caseDisease.getKodDiagnosis());
        // Prefers caseDisability2, then caseDisability, else an empty string, so the row always
        // has eight cells.
        if(!TextUtils.isBlankString(blank.getCaseDisability2())) {
        	list.add(blank.getCaseDisability2());
        } else if(!TextUtils.isBlankString(blank.getCaseDisability())) {
        	list.add(blank.getCaseDisability());
        } else {
        	list.add("");
        }
        if(caseDisease.getDateEnd() != null) {
        	closeCase = true;
        } else {
        	closeCase = false;
        }

    }
    
    public static void refreshNumber() {
    	order = 1;
    }
    
    @Override
    public Integer getId() {
        return id;
    }
    
    public boolean isClose() {
        return closeCase;
    }

    /**
     * Rebuilds the row of an edited blank; it keeps the row number it was shown under.
     */
    public static CaseDiseaseForTable createCaseDisease(Blank blank, Object number) {
        CaseDiseaseForTable row = new CaseDiseaseForTable(blank);
        // The constructor has already taken and advanced the shared counter; cell 0 is overwritten
        // with the given number.
        row.list.set(0, number);
        return row;
    }
       
}
