/*
 * Maps rows of the MKB table to a JPA entity with a generated id, a diagnosis code and a diagnosis
 * text, and shows the code and text as a two-column row through ObjectForTable. Column index 0 is
 * the code and 1 is the text; getColumnValue, getColumnName and getColumnWidth all use this index
 * order, so changing one switch means changing the other two.
 */
package zenvator.MKB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ru.medsoftpro.util.ObjectForTable;

@Entity
@Table(name = "MKB")
public class Disease implements ObjectForTable {

	/**
	 * Filled by JPA from a table-based key generator when the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "ID")
	private Integer id;

	@Column(name = "KOD_DIAGNOSIS")
	private String kd;

	@Column(name = "DIAGNOSIS")
	private String diagnosis;

	public String getDiagnosis() {
		return diagnosis;
	}

	public Integer getId() {
		return id;
	}

	public String getKd() {
		return kd;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setKd(String kd) {
		this.kd = kd;
	}

	@Override
	public int getColumnCount() {
		// Must match the cases handled in the three index switches below.
		return 2;
	}

	@Override
	public Object getColumnValue(int i) {
		switch(i) {
			case 0:
				return getKd();
			case 1:
				return getDiagnosis();
			default:
				// Indexes outside 0..1 give an empty string instead of failing.
				return "";
		}
	}

	@Override
	public String getColumnName(int i) {
		switch(i) {
			case 0:
				return "Код диагноза";
			case 1:
				return "Диагноз";
			default:
				return "";
		}
	}

	@Override
	public Integer getColumnWidth(int i) {
		switch(i) {
			case 0:
				return 80;
			case 1:
				return 383;
			default:
				return 0;
		}
	}

	/**
	 * Equality depends only on the diagnosis code, so two rows with different ids but the same
	 * code are equal; hashCode follows the code too.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Disease)) return false;
		return  java.util.Objects.equals(((Disease) obj).getKd(), this.getKd());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(getKd());
	}

}
