/*
 * Shows a doctor as a three-column row of code, surname and post through ObjectForTable. Column
 * values, names and widths use the same index order.
 */
package zenvator.doctors;

import ru.medsoftpro.util.ObjectForTable;

public class DoctorForTable implements ObjectForTable {

	/**
	 * Must equal the number of cases handled in each index switch below.
	 */
	private static final int COUNT = 3;

	private String surname, doctorCode, post;
	private Integer id;

	public DoctorForTable(Integer id, String surname, String doctorCode, String post) {
		this.id = id;
		this.surname = surname;
		// A null code is stored as an empty string, so the cell shows nothing instead of null.
		if (doctorCode != null) {
			this.doctorCode = doctorCode;
		} else {
			this.doctorCode = "";
		}
		this.post = post;
	}

	public Integer getId() {
		return id;
	}

	@Override
	public int getColumnCount() {
		return COUNT;
	}

	@Override
	public Object getColumnValue(int i) {
		switch(i) {
			case 0:
				return doctorCode;
			case 1:
				return surname;
			case 2:
				return post;
			// Indexes beyond 2 give an empty value and name and a width of zero.
			default:
				return "";
		}
	}

	@Override
	public String getColumnName(int i) {
		switch(i) {
			case 0:
				return "Ид. номер";
			case 1:
				return "Фамилия И.О.";
			case 2:
				return "Должность";
			default:
				return "";
		}
	}

	@Override
	public Integer getColumnWidth(int i) {
		switch(i) {
			case 0:
				return 70;
			case 1:
				return 280;
			case 2:
				return 170;
			default:
				return 0;
		}
	}

}
