/*
 * A 28x28 button with an optional action and tooltip. Its preferred, minimum and maximum sizes are
 * fixed, its font follows the UI scale's font size, and it paints no background, border or
 * rollover.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

/**
 * Compact, borderless 28x28 button without rollover effect.
 */
public class ToolbarButton extends DarkButton
{
	public ToolbarButton()
	{
		this(null, null);
	}
	
	public ToolbarButton(Action action, String tooltip)
	{
		Dimension size = new Dimension(28, 28);
		
		// A null action or tooltip leaves that default untouched, which is how the no-argument
		// constructor builds a bare button.
		if (action != null) {
			setAction(action);
		}
		
		if (tooltip != null) {
			setToolTipText(tooltip);
		}
		
		setHorizontalAlignment(SwingConstants.CENTER);
		setPreferredSize(size);
		setMaximumSize(size);
		setMinimumSize(size);
		
		final float size2 = UiScale.getInstance().getFontSize();
		
		// deriveFont with a float changes only the point size and keeps the current family and
		// style.
		setFont(getFont().deriveFont(size2));
		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setRolloverEnabled(false);
	}
}
