/*
 * Holds a doctor's id, surname, code and post. toString gives "surname - post" when the id is set
 * and an empty string when it is null.
 */
package zenvator.doctors;

public class DoctorForModel {

	private String surname, doctorCode, post;
	private Integer id;

	public DoctorForModel(Integer id, String surname, String doctorCode, String post) {
		this.id = id;
		this.surname = surname;
		// A null code is stored as an empty string.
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

	public String getLine() {
		return surname + " - " + post;
	}

	@Override
	public String toString() {
		if (id != null) {
			return getLine();
		} else {
			return "";
		}
	}

}
