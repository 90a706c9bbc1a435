/*
 * When a check box changes state, this greys out or restores its own label and any labels linked
 * to it, using the panel's components manager and its linkedLabels map.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class LabelColorItemListener implements ItemListener {

    final CheckListPanel panel;

    LabelColorItemListener(CheckListPanel pnl) {
        panel = pnl;
    }

    @Override
    public void itemStateChanged(ItemEvent ie) {
	JCheckBox checkBox = (JCheckBox) ie.getSource();
	String checkBoxName = checkBox.getName();
	// The label name is the check box name without its first three characters, so CB_DOCTOR gives
	// DOCTOR; a name shorter than three characters throws.
	String labelName = checkBoxName.substring(3, checkBoxName.length());
	
	if (checkBox.isSelected()) {
	    // Selected turns the label and its linked labels black; unselected turns them grey (170,
	    // 170, 170).
	    panel.componentsManager.getLabel(labelName).setForeground(new Color(0, 0, 0));

	    if (panel.linkedLabels.containsKey(checkBoxName)) {
		for (String lbl: panel.linkedLabels.get(checkBoxName)) {
		    panel.componentsManager.getLabel(lbl).setForeground(new Color(0, 0, 0));
		}
	    }
	} else {
	    panel.componentsManager.getLabel(labelName).setForeground(new Color(170, 170, 170));

	    if (panel.linkedLabels.containsKey(checkBoxName)) {
		for (String lbl: panel.linkedLabels.get(checkBoxName)) {
		    panel.componentsManager.getLabel(lbl).setForeground(new Color(170, 170, 170));
		}
	    }
	}

    }
}
