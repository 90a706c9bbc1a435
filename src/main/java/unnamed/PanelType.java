/*
 * Defines panel kinds as constants; valuesCopy returns a fresh clone of values().
 */
package unnamed;

public enum PanelType {

    PANEL_DISABILITY, PANEL_TABLE, NOTHING, PANEL_PREPRINT, PANEL_TOTAL_FORM, PANEL_TABLE_CASE_DISEASE, PANEL_TABLE_BAD_SICKLIST;

    public static PanelType[] valuesCopy() {
        return values().clone();
    }
}
