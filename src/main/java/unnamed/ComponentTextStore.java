/*
 * Keeps one static map from component name to text, so a form can save chosen component texts and
 * later restore them; the name is the only key, so equal names on different forms share one entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import ru.medsoftpro.util.ComponentsManager;

public class ComponentTextStore {

    private static Map savedTexts = new HashMap();

    public static void saveTexts(ComponentsManager form, String... names) {
        for (String s : names) {
            savedTexts.put(s, form.getTextFromComponent(s));
            // For a JLabel, the label's own text replaces the value just read through
            // getTextFromComponent.
            if (form.getComponent(s) instanceof JLabel) {
                savedTexts.put(s, form.getLabel(s).getText());
            }
        }
    }

    public static void clearSavedTexts() {
        savedTexts = new HashMap();
    }

    public static void restoreTexts(ComponentsManager form, String... names) {
        for (String s : names) {
            String text = (String) savedTexts.get(s);

            if (text != null && !text.isEmpty()) {
                form.setTextToComponent(s, text);
                if (form.getComponent(s) instanceof JLabel) {
                    form.getLabel(s).setText(text);
                }
            }
        }
    }
}
