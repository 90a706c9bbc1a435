/*
 * Turns a Blank into a table row by adding six display strings to the inherited list: sick-list
 * number, short name, issue date, the dateBad date, the doctor with a capitalised first letter,
 * and a status word. The id and the dateBad Date are kept in fields, so the date can be read back
 * as a Date and replaced with setDateBad.
 */
package zenvator.entity;

import java.text.DateFormat;
import java.util.Date;

import ru.medsoftpro.util.table.TableRow;

import unnamed.TextUtils;

public class BadSickListForTable extends TableRow {

	private Integer id;
	private Date dateBad;

	public BadSickListForTable(Blank blank) {
		id = blank.getId();
		list.add(blank.getNumberSickList());
		list.add(TextUtils.formatShortName(blank.getSurname(), blank.getName(), blank.getPatronymic()));
		list.add(getStringDate(blank.getDateGive()));
		if (blank.getDateBad() != null) {
			dateBad = blank.getDateBad();
			list.add(getStringDate(dateBad));
		} else {
			dateBad = null;
			list.add("");
		}
		list.add(getFirstUpper(blank.getDoctor()));
		list.add(getStatusBad(blank));
	}

	private String getStatusBad(Blank blank) {
		// Null and 0 both map to the first status word, and 1 and 2 map to the next two. Any other
		// code gives an empty string.
		if (blank.getStatusBad() == null || blank.getStatusBad() == 0) {
			return "испорчен";
		}
		if (blank.getStatusBad() == 1) {
			return "потерян";
		}
		if (blank.getStatusBad() == 2) {
			return "похищен";
		} else {
			return "";
		}

	}

	public void setDateBad(Date dateBad) {
		this.dateBad = dateBad;
		// Replaces the fourth value added by the constructor, keeping the cell in step with the
		// field. A null date leaves the cell empty.
		list.set(3, getStringDate(this.dateBad));
	}

	public Date getDateBad() {
		return dateBad;
	}

	private String getStringDate(Date date) {
		// Uses the default locale's date style, so the text depends on the JVM locale.
		DateFormat formatter = DateFormat.getDateInstance();
		if (date != null) {
			return formatter.format(date);
		} else {
			return "";
		}

	}

	private String getFirstUpper(String str) {
		if (str == null || str.isEmpty()) {
			return "";
		}
		// devide to two strings
		String firstString = str.substring(0, 1).toUpperCase();
		String secondString = str.substring(1, str.length());
		return firstString + secondString;
	}

	@Override
	public Integer getId() {
		return id;
	}

	public static BadSickListForTable createBadSickListForTable(Blank blank) {
		return new BadSickListForTable(blank);
	}

}
