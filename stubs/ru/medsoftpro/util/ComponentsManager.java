/*
 * Stand-in for the maker's library class ru.medsoftpro.util.ComponentsManager (outside code that can't be
 * had), written from its callers. It indexes every descendant of a container by getName() (an unknown name
 * gives null; the index is rebuilt once on a miss, for components added later) and offers:
 * - typed lookups, and the text of a named component (a date field gives its value or "", never the mask);
 * - copies between named fields and an entity: a component named like a field's
 *   @javax.persistence.Column(name) gets/sets that field (through its getter/setter when present).
 *   Date <-> "dd.MM.yyyy", String/Integer <-> text, Boolean <-> check box/radio button,
 *   Integer <-> combo selected index, and String <-> combo selected index as text (the project stores
 *   its combo codes so; null or "" selects item 0, other non-numbers select the equal item). Other field
 *   types are skipped;
 * - listeners: buttons by name, a calendar button for a date field, and one InterformListener told of
 *   every edit of a named input (the argument is the edited component);
 * - fillComboBoxModel: the item lists of named combo boxes, taken from a source that maps a combo's name
 *   to its items (see the method).
 * It does not validate anything.
 */
package ru.medsoftpro.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import javax.persistence.Column;
import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class ComponentsManager {

    private final Container root;
    private final Map<String, Component> byName = new HashMap<>();

    public ComponentsManager(Container root) {
        this.root = root;
        index(root);
    }

    private void index(Container c) {
        for (Component child : c.getComponents()) {
            if (child.getName() != null) {
                byName.putIfAbsent(child.getName(), child);
            }
            if (child instanceof Container) {
                index((Container) child);
            }
        }
    }

    public Component getComponent(String name) {
        Component c = byName.get(name);
        if (c == null) {
            index(root);
            c = byName.get(name);
        }
        return c;
    }

    public JTextField getTextField(String name) {
        return (JTextField) getComponent(name);
    }

    public JFormattedTextField getFormattedTextField(String name) {
        return (JFormattedTextField) getComponent(name);
    }

    public JComboBox getComboBox(String name) {
        return (JComboBox) getComponent(name);
    }

    public JRadioButton getRadioButton(String name) {
        return (JRadioButton) getComponent(name);
    }

    public JCheckBox getCheckBox(String name) {
        return (JCheckBox) getComponent(name);
    }

    public JLabel getLabel(String name) {
        return (JLabel) getComponent(name);
    }

    public JButton getButton(String name) {
        return (JButton) getComponent(name);
    }

    /** The component's text; "" for an unknown name, an empty date field or an empty combo. */
    public String getTextFromComponent(String name) {
        return textOf(getComponent(name));
    }

    private static String textOf(Component c) {
        if (c instanceof JFormattedTextField) {
            Object v = ((JFormattedTextField) c).getValue();
            return v == null ? "" : v.toString();
        } else if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        } else if (c instanceof JComboBox) {
            Object v = ((JComboBox) c).getSelectedItem();
            return v == null ? "" : v.toString();
        } else if (c instanceof JLabel) {
            return ((JLabel) c).getText();
        } else if (c instanceof AbstractButton) {
            return ((AbstractButton) c).getText();
        }
        return "";
    }

    public void setTextToComponent(String name, String text) {
        Component c = getComponent(name);
        if (c instanceof JFormattedTextField) {
            ((JFormattedTextField) c).setValue(text == null || text.isEmpty() ? null : text);
        } else if (c instanceof JTextComponent) {
            ((JTextComponent) c).setText(text);
        } else if (c instanceof JComboBox) {
            ((JComboBox) c).setSelectedItem(text);
        } else if (c instanceof JLabel) {
            ((JLabel) c).setText(text);
        } else if (c instanceof AbstractButton) {
            ((AbstractButton) c).setText(text);
        }
    }

    public void commitBtnWithListener(String buttonName, ActionListener listener) {
        getButton(buttonName).addActionListener(listener);
    }

    /** The button opens the calendar; a picked date goes into the field, then the listener is told. */
    public void commitDateField(Component owner, String fieldName, String buttonName, InterformListener listener) {
        getButton(buttonName).addActionListener(e -> {
            JFormattedTextField field = getFormattedTextField(fieldName);
            Object current = field.getValue();
            String date = SOptionPane.pickDate(owner, current == null ? null : current.toString());
            if (date != null) {
                field.setValue(date);
                listener.action(field);
            }
        });
    }

    /**
     * Tells the listener of every edit of a named text field, combo box, check box or radio button. A formatted
     * (date) field tells of a new value, so that re-formatting its own text when it loses the focus is no edit.
     */
    public void fillListeners(InterformListener listener) {
        index(root);
        for (Component c : byName.values()) {
            if (c instanceof JFormattedTextField) {
                c.addPropertyChangeListener("value", e -> listener.action(c));
            } else if (c instanceof JTextComponent) {
                ((JTextComponent) c).getDocument().addDocumentListener(new DocumentListener() {
                    @Override
                    public void insertUpdate(DocumentEvent e) {
                        listener.action(c);
                    }

                    @Override
                    public void removeUpdate(DocumentEvent e) {
                        listener.action(c);
                    }

                    @Override
                    public void changedUpdate(DocumentEvent e) {
                    }
                });
            } else if (c instanceof JComboBox) {
                ((JComboBox) c).addActionListener(e -> listener.action(c));
            } else if (c instanceof JCheckBox || c instanceof JRadioButton) {
                ((AbstractButton) c).addItemListener(e -> listener.action(c));
            }
        }
    }

    /**
     * Sets the items of every named combo box for which the source gives a list. The source maps a combo's
     * name (its getName()) to its items, or to null to leave that combo as it is; e.g. the project class
     * unnamed.ComboBoxModelSource implements Function&lt;String, Object[]&gt;.
     */
    public void fillComboBoxModel(Function<String, Object[]> source) {
        index(root);
        for (Map.Entry<String, Component> e : byName.entrySet()) {
            if (e.getValue() instanceof JComboBox) {
                Object[] items = source.apply(e.getKey());
                if (items != null) {
                    ((JComboBox) e.getValue()).setModel(new DefaultComboBoxModel(items));
                }
            }
        }
    }

    public void fillFieldsFromEntity(Object entity) {
        forEachColumn(entity, (f, c) -> put(c, read(entity, f)));
    }

    public void fillEntityFromFields(Object entity) {
        forEachColumn(entity, (f, c) -> take(entity, f, c));
    }

    /** Each field of the entity whose @Column name is a component's name, with that component. */
    private void forEachColumn(Object entity, BiConsumer<Field, Component> action) {
        for (Class<?> k = entity.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                Component c = col == null ? null : getComponent(col.name());
                if (c != null) {
                    action.accept(f, c);
                }
            }
        }
    }

    private void put(Component c, Object value) {
        String text = value == null ? "" : value instanceof Date
                ? new SimpleDateFormat("dd.MM.yyyy").format((Date) value) : value.toString();
        if (c instanceof JFormattedTextField) {
            ((JFormattedTextField) c).setValue(text.isEmpty() ? null : text);
        } else if (c instanceof JTextComponent) {
            ((JTextComponent) c).setText(text);
        } else if (c instanceof JComboBox) {
            JComboBox box = (JComboBox) c;
            if (value instanceof Integer || SUtil.isNum(text.trim()) || text.isEmpty()) {
                int i = text.isEmpty() ? 0 : Integer.parseInt(text.trim());
                if (i >= -1 && i < box.getItemCount()) {
                    box.setSelectedIndex(i);
                }
            } else {
                box.setSelectedItem(value);
            }
        } else if (c instanceof AbstractButton) {
            ((AbstractButton) c).setSelected(Boolean.TRUE.equals(value));
        } else if (c instanceof JLabel) {
            ((JLabel) c).setText(text);
        }
    }

    private void take(Object entity, Field f, Component c) {
        Class<?> type = f.getType();
        Object value;
        if (type == Date.class) {
            value = SUtil.stringToDate(textOf(c));
        } else if (type == Integer.class || type == int.class) {
            if (c instanceof JComboBox) {
                value = ((JComboBox) c).getSelectedIndex();
            } else {
                String t = textOf(c).trim();
                value = SUtil.isNum(t) ? Integer.valueOf(t) : null;
            }
        } else if (type == Boolean.class || type == boolean.class) {
            if (!(c instanceof AbstractButton)) {
                return;
            }
            value = ((AbstractButton) c).isSelected();
        } else if (type == String.class) {
            value = c instanceof JComboBox ? Integer.toString(((JComboBox) c).getSelectedIndex()) : textOf(c);
        } else {
            return;
        }
        if (value == null && type.isPrimitive()) {
            return;
        }
        write(entity, f, value);
    }

    private static Object read(Object entity, Field f) {
        try {
            String cap = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
            for (String prefix : new String[]{"get", "is"}) {
                try {
                    Method m = entity.getClass().getMethod(prefix + cap);
                    return m.invoke(entity);
                } catch (NoSuchMethodException ignored) {
                    // try the next form, then the field itself
                }
            }
            f.setAccessible(true);
            return f.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object entity, Field f, Object value) {
        try {
            String cap = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
            try {
                entity.getClass().getMethod("set" + cap, f.getType()).invoke(entity, value);
            } catch (NoSuchMethodException ignored) {
                f.setAccessible(true);
                f.set(entity, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
