/*
 * Renders table cells as left-aligned text on a fixed dark grey background, in the palette's sage
 * colour and at the UI scale's default font size. Each call lets the default renderer fill in text
 * and state first, then overrides the colours and font, sets the value's text as tooltip, and
 * brightens both colours on selected rows.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.ColorPalette;
import solvazo.UiScale;

public class DarkTableCellRenderer extends DefaultTableCellRenderer {
	
	public DarkTableCellRenderer() {
		setHorizontalAlignment(SwingConstants.LEFT);
	}
	
	@Override
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		setBackground(new Color(60, 60, 60));
		setForeground(ColorPalette.sageColor);
		Font font = this.getFont();
		setFont(font.deriveFont(font.getStyle(), UiScale.getInstance()
				.getDefaultSize()));
		setOpaque(true);
		if (value != null) {
			setToolTipText(value.toString()); 
		} else {
			setToolTipText(null);
		}
		setOpaque(true);
		
		if (isSelected) {
			// Brightens the colours that were just set, so for example the 60,60,60 background
			// becomes about 85,85,85 through Color.brighter.
			setBackground(getBackground().brighter());
			setForeground(getForeground().brighter());
		}
		
		return this;
	}
}
