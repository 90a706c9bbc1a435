/*
 * Keeps one shared snapshot of the work-place controls in static fields so they can be put back
 * later. save copies selection, enabled flags and the two text values from the ComponentsManager.
 * clear saves first and then blanks the text fields. restore writes the snapshot back, and reset
 * returns every field to its default and drops the saved flag.
 */
package unnamed;

import ru.medsoftpro.util.ComponentsManager;

public class WorkPlaceState {

	private static boolean numberLabelEnabled = true;
	private static boolean workPlaceMainEnabled = true;
	private static boolean workPlacePluralEnabled = true;
	private static boolean workPlaceMainSelected = false;
	private static boolean workPlacePluralSelected = false;
	private static boolean numberMainEnabled = true;
	private static String workPlaceText = "";
	private static String numberMainText = "";
	
	/**
	 * Set only by save. Without a save since the last reset, restore applies the enabled and
	 * selected flags but leaves both text fields as they are rather than blanking them.
	 */
	private static boolean hasSavedState = false;
	
	public static void reset() {
		numberLabelEnabled = true;
		workPlaceMainEnabled = true;
		workPlacePluralEnabled = true;
		workPlaceMainSelected = false;
		workPlacePluralSelected = false;
		numberMainEnabled = true;
		workPlaceText = "";
		numberMainText = "";
		hasSavedState = false;
	}
	
	public static void save(ComponentsManager manager) {
		numberLabelEnabled = manager.getLabel("LBL_NUMBER_MAIN").isEnabled();
		workPlaceMainSelected = manager.getRadioButton("CB_WORK_PLACE_MAIN").isSelected();
		workPlacePluralSelected = manager.getRadioButton("CB_WORK_PLACE_PLURAL").isSelected();
		workPlaceText = manager.getTextField("WORK_PLACE").getText();
		numberMainText = manager.getTextField("NUMBER_MAIN").getText();
		numberMainEnabled = manager.getTextField("NUMBER_MAIN").isEnabled();
		workPlaceMainEnabled = manager.getRadioButton("CB_WORK_PLACE_MAIN").isEnabled();
		workPlacePluralEnabled = manager.getRadioButton("CB_WORK_PLACE_PLURAL").isEnabled();
		hasSavedState = true;
	}
	
	/**
	 * Saving before blanking is what lets restore bring back the cleared text.
	 */
	public static void clear(ComponentsManager manager) {
		save(manager);
		manager.getTextField("WORK_PLACE").setText("");
		manager.getTextField("NUMBER_MAIN").setText("");
	}
	
	/**
	 * After reset this leaves both radio buttons unselected and every control enabled.
	 */
	public static void restore(ComponentsManager manager) {
		manager.getLabel("LBL_NUMBER_MAIN").setEnabled(numberLabelEnabled);
		manager.getRadioButton("CB_WORK_PLACE_MAIN").setSelected(workPlaceMainSelected);
		manager.getRadioButton("CB_WORK_PLACE_PLURAL").setSelected(workPlacePluralSelected);
		manager.getRadioButton("CB_WORK_PLACE_MAIN").setEnabled(workPlaceMainEnabled);
		manager.getRadioButton("CB_WORK_PLACE_PLURAL").setEnabled(workPlacePluralEnabled);
		manager.getTextField("NUMBER_MAIN").setEnabled(numberMainEnabled);
		
		if (hasSavedState) {
			manager.getTextField("NUMBER_MAIN").setText(numberMainText);
			manager.getTextField("WORK_PLACE").setText(workPlaceText);
		}
	}
}
