package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a column header of the photo table; the rows can be ordered by a sortable column.
 */
public class HeaderRenderer extends DefaultTableCellRenderer {

	private final boolean sortable;

	public HeaderRenderer(boolean sortable) {
		this.sortable = sortable;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public boolean isSortable() {
		return sortable;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return this;
	}
}
