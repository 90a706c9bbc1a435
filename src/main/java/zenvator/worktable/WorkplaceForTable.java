/*
 * Turns one workplace into a two-column table row: column 0 is the full name and column 1 the
 * short name, each with its header and width. Any index outside 0..1 gives an empty value, an
 * empty header and width 0.
 */
package zenvator.worktable;

import ru.medsoftpro.util.ObjectForTable;

/**
 * Table row with two columns; COUNT must agree with the cases in the switches below.
 */
public class WorkplaceForTable implements ObjectForTable {

	/**
	 * The switches handle only cases 0 and 1, so raising this alone adds blank columns.
	 */
	private static final int COUNT = 2;

	private String fullName, shortName;
	private Integer id;

	public WorkplaceForTable(Integer id, String fullName, String shortName) {
		this.id = id;
		this.fullName = fullName;
		this.shortName = shortName;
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
				return fullName;
			case 1:
				return shortName;
			default:
				return "";
		}
	}

	@Override
	public String getColumnName(int i) {
		switch(i) {
			case 0:
				return "Полное наименование";
			case 1:
				return "Сокращенное наименование";
			default:
				return "";
		}
	}

	@Override
	public Integer getColumnWidth(int i) {
		// The widths favour the full name: 330 against 190.
		switch(i) {
			case 0:
				return 330;
			case 1:
				return 190;
			default:
				return 0;
		}
	}

}
