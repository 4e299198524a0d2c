/*
 * Table cell renderer that lets its parent configure the component, then applies a light cyan
 * foreground, formatted text and a scaled plain font. The same component is returned for every
 * cell, so each call must set again every property it changes.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

import solvazo.ColorPalette;
import solvazo.MainWindow;
import solvazo.UiScale;

public class StyledTableCellRenderer extends DarkTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, 
        boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		setForeground(ColorPalette.lightCyanColor);
		setText(MainWindow.formatText(getText()));
		setFont(tableFont);

		// Blank text gets no tooltip; any other text, as formatted for display, becomes the
		// tooltip.
		if (getText() != null && getText().trim().length() == 0) {
			setToolTipText(null);
		} else {
			setToolTipText(getText());
		}

		return this;
	}
	
	/**
	 * Derived once at construction from the parent's font, in plain style at the size reported by
	 * UiScale.
	 */
	public Font tableFont = getFont().deriveFont(Font.PLAIN, UiScale.getInstance().getDefaultSize());
}
