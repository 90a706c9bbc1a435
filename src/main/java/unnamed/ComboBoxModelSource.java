/*
 * Supplies the item arrays for the sheet form's code combos by component name. The cause-code list
 * is built from a resource bundle; the other code lists are fixed arrays. Because the form stores
 * the selected index, each list's order is part of the stored data.
 */
package unnamed;

import java.util.ResourceBundle;
import java.util.function.Function;

/**
 * The item lists of the named code combos, for ComponentsManager.fillComboBoxModel. Item 0 is empty
 * and the others read "NN - text"; the combo index is what gets stored, so for the cause codes
 * (zenvator/codes, 01-15) the index is the code itself. Other combos are left as they are (null).
 */
class ComboBoxModelSource implements Function<String, Object[]> {

    @Override
    public Object[] apply(String name) {
        // Both combos share the same cause-code list, so the same index means the same code in
        // either.
        if (name.equals("CASE_DISABILITY") || name.equals("KOD_CHANGE")) {
            ResourceBundle codes = ResourceBundle.getBundle("zenvator/codes");
            // 16 slots: slot 0 is the empty item and slots 1 to 15 hold codes 01 to 15, so code n
            // lands at index n.
            Object[] items = new Object[16];
            items[0] = "";
            for (int i = 1; i < items.length; i++) {
                // The bundle key is the zero-padded index, so i = 5 reads key "05" and i = 12
                // reads key "12"; a missing key makes getString throw MissingResourceException.
                items[i] = codes.getString(String.format("%02d", i));
            }
            return items;
        } else if (name.equals("CASE_DISABILITY2")) {
            // The form stores the index, not the printed code, so index 1 stands for code 017 and
            // index 5 for code 021.
            return new Object[] {"", "017 - лечение в специализированном санатории",
                "018 - санаторно-курортное лечение в связи с несчастным случаем на производстве в период ежегодного оплачиваемого отпуска",
                "019 - лечение в клинике научно-исследовательского института курортологии, физиотерапии и реабилитации",
                "020 - дополнительный отпуск по беременности и родам",
                "021 - заболевание или травма, наступившие вследствие алкогольного, наркотического, токсического опьянения"};
        } else if (name.equals("PARENTAGE1") || name.equals("PARENTAGE2")) {
            return new Object[] {"", "38 - мать", "39 - отец", "40 - опекун", "41 - попечитель",
                "42 - иной родственник, фактически осуществляющий уход за ребенком"};
        } else if (name.equals("VIOLATION")) {
            return new Object[] {"", "23 - несоблюдение предписанного режима, самовольный уход из стационара",
                "24 - несвоевременная явка на прием к врачу", "25 - выход на работу без выписки",
                "26 - отказ от направления в учреждение медико-социальной экспертизы",
                "27 - несвоевременная явка в учреждение медико-социальной экспертизы", "28 - другие нарушения"};
        } else if (name.equals("OTHER")) {
            return new Object[] {"", "31 - продолжает болеть", "32 - установлена инвалидность", "33 - изменена группа инвалидности",
                "34 - умер", "35 - отказ от проведения медико-социальной экспертизы", "36 - явился трудоспособным",
                "37 - долечивание"};
        }
        // Names are matched exactly and case-sensitively; any name not listed above falls through
        // to null.
        return null;
    }
}
