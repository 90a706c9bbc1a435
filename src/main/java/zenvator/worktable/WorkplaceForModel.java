package zenvator.worktable;

/**
 * Combo box item for a workplace, built by the HQL "select new" of WorkplaceDao.
 */
public class WorkplaceForModel {

	private String fullName, shortName;
	private Integer id;

	/**
	 * The parameter order must match the select new list in WorkplaceDao.
	 */
	public WorkplaceForModel(Integer id, String fullName, String shortName) {
		this.id = id;
		this.fullName = fullName;
		this.shortName = shortName;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * A null id gives an empty label, which lets the entry with no workplace show as blank.
	 */
	@Override
	public String toString() {
		if (id != null) {
			// Only the full name is shown; the short name is held but never displayed.
			return fullName;
		} else {
			return "";
		}
	}

}
