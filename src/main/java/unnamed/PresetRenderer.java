package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the render dialog's preset table and its header on the dialog's dark background.
 */
public class PresetRenderer extends DefaultTableCellRenderer {
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setOpaque(isSelected);
		setForeground(row < 0 ? Color.LIGHT_GRAY : Color.WHITE);
		return this;
	}
}
