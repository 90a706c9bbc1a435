/*
 * Renders every cell of the client table as a borderless text field. Dates are formatted with the
 * default locale's date format, and null shows as empty. The row whose column 3 equals the id
 * given to setSelectedId gets a light blue background with black text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

class ClientTableCellRenderer implements TableCellRenderer
{
	final ClientAccessDialog	owner;
	private DateFormat			dateFormat;
	private String				selectedId;

	public ClientTableCellRenderer(final ClientAccessDialog dialog)
	{
		this.owner = dialog;
		dateFormat = DateFormat.getDateInstance();
	}

	public void setSelectedId(final String id)
	{
		this.selectedId = id;
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table,
		final Object value, final boolean isSelected, final boolean hasFocus,
		final int row, final int column)
	{
		// A new field is built on each call, so no styling carries over from a previous cell.
		JTextField editor = new JTextField();
		editor.setBorder(null);

		// Column 3 holds the computer id; the current computer's row is highlighted.
		String id = table.getModel().getValueAt(row, 3).toString();
		if (value == null)
		{
			editor.setText("");
		}
		else if (value instanceof Date)
		{
			editor.setText(dateFormat.format(value));
		}
		else
		{
			editor.setText(value.toString());
		}
		
		// A null selectedId matches no row. Both branches set the same colours, so the highlight
		// looks alike whether or not the row is selected.
		if (id.equals(selectedId))
		{
			if (!isSelected)
			{
				editor.setBackground(new Color(200, 241, 255));
				editor.setForeground(Color.BLACK);
			}
			else
			{
				editor.setBackground(new Color(200, 241, 255));
				editor.setForeground(Color.BLACK);
			}
			
		}

		return editor;
	}
}
