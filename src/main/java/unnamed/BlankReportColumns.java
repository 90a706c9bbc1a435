/*
 * Builds parallel string columns for a blank report from a list of table rows, adding one entry
 * per row to every column. populate looks up each row's Blank through BlankDao by row id, formats
 * its date and doctor, and puts its sick-list number into either the valid or the invalid column
 * pair, leaving the other pair blank. The getters expose the lists and counts directly, so they
 * hold data only after populate has run.
 */
package unnamed;

import zenvator.entity.Blank;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.medsoftpro.util.table.TableRow;

class BlankReportColumns {

    private java.util.List rowNumbers;
    private java.util.List dates;
    private java.util.List doctors;
    private java.util.List units;
    private java.util.List remarks;
    private java.util.List validNumbers;
    private java.util.List validFlags;
    private java.util.List notes;
    private java.util.List invalidNumbers;
    private java.util.List invalidFlags;
    /**
     * After populate, rowCount equals validCount plus invalidCount.
     */
    private int rowCount;
    private int validCount;
    private int invalidCount;
    private java.util.List rows;

    /**
     * Only stores the row list; no lookup happens until populate is called.
     */
    BlankReportColumns(java.util.List rows) {
        rowNumbers = new ArrayList();
        dates = new ArrayList();
        doctors = new ArrayList();
        units = new ArrayList();
        remarks = new ArrayList();
        validNumbers = new ArrayList();
        validFlags = new ArrayList();
        notes = new ArrayList();
        invalidNumbers = new ArrayList();
        invalidFlags = new ArrayList();
        this.rows = rows;
    }

    public void populate() {
        BlankDao dao = new BlankDao();
        DateFormat fmt = DateFormat.getDateInstance(DateFormat.MEDIUM);
        int seqNo = 1;
        rowCount = 0;
        validCount = 0;
        invalidCount = 0;
        TableRow row = null;
        for (Iterator iter = rows.iterator(); iter.hasNext();) {
            row = (TableRow) iter.next();
            Blank b = dao.findBlank(row.getId());
            rowNumbers.add(Integer.toString(seqNo));
            // A missing bad date becomes an empty string so the date column stays the same length
            // as the others.
            if (b.getDateBad() == null) {
                dates.add("");
            } else {
                dates.add(fmt.format(b.getDateBad()));
            }
            doctors.add(TextUtils.capitalizeFirst(b.getDoctor()));
            // Each row counts as one unit.
            units.add("1");
            // A null or zero status counts as valid; for example, status 2 puts the number in
            // invalidNumbers with flag "1" and leaves blank strings on the valid side.
            if (b.getStatusBad() == null || b.getStatusBad().intValue() == 0) {
                validNumbers.add(b.getNumberSickList());
                validFlags.add("1");
                invalidNumbers.add("");
                invalidFlags.add("");
                validCount++;
            } else {
                validNumbers.add("");
                validFlags.add("");
                invalidNumbers.add(b.getNumberSickList());
                invalidFlags.add("1");
                invalidCount++;
            }
            // Remarks and notes are always blank placeholders that keep those columns the same
            // length as the rest.
            remarks.add("");
            notes.add("");
            seqNo++;
            rowCount++;
        }
    }

    public java.util.List getRowNumbers() {
        return rowNumbers;
    }

    public java.util.List getDates() {
        return dates;
    }

    public java.util.List getDoctors() {
        return doctors;
    }

    public java.util.List getUnits() {
        return units;
    }

    public java.util.List getRemarks() {
        return remarks;
    }

    public java.util.List getValidNumbers() {
        return validNumbers;
    }

    public java.util.List getValidFlags() {
        return validFlags;
    }

    public java.util.List getNotes() {
        return notes;
    }

    public java.util.List getInvalidNumbers() {
        return invalidNumbers;
    }

    public java.util.List getInvalidFlags() {
        return invalidFlags;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getValidCount() {
        return validCount;
    }

    public int getInvalidCount() {
        return invalidCount;
    }
}
