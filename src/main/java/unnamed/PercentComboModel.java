/*
 * Lists 50 whole percents, 85% to 134%, computed from the index rather than stored, and keeps the
 * chosen one as an int; it registers no list listeners, so it never notifies the combo box itself.
 */
package unnamed;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

class PercentComboModel implements ComboBoxModel {
	private final int itemCount = 50;
	private final int minPercent = 85;
	private int selectedPercent = 100;
	final MarginSettingsPanel panel;

	PercentComboModel(MarginSettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void setSelectedItem(Object obj) {
		selectedPercent = Integer.parseInt(((String) obj).replace("%", ""));
	}

	@Override
	public Object getSelectedItem() {
		return Integer.toString(selectedPercent) + "%";
	}

	@Override
	public int getSize() {
		return itemCount;
	}

	@Override
	public Object getElementAt(int i) {
		return Integer.toString(i + minPercent) + "%";
	}

	@Override
	public void addListDataListener(ListDataListener listener) {
	}

	@Override
	public void removeListDataListener(ListDataListener listener) {
	}

	/**
	 * Subtracts 65 before dividing by 100: 100% gives 0.35, 85% gives 0.2 and 134% gives 0.69.
	 */
	public Double getScaleFactor() {
		return Double.valueOf((double) (selectedPercent - 65) / 100D);
	}
}
