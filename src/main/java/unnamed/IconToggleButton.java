/*
 * A fixed 28 by 28 toggle button showing only its icon. Every constructor funnels into the
 * four-argument one, which applies whichever action, tooltip and icons are non-null. It then turns
 * off fill, border and rollover and sets the font size from UiScale.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class IconToggleButton extends JToggleButton
{
	public IconToggleButton()
	{
		this(null, null, null, null);
	}
	
	public IconToggleButton(String tooltip, ImageIcon icon, ImageIcon selectedIcon)
	{
		this(null, tooltip, icon, selectedIcon);
	}
	
	public IconToggleButton(Action action, String tooltip)
	{
		this(action, tooltip, null, null);
	}

	public IconToggleButton(Action action, String tooltip, ImageIcon icon, ImageIcon selectedIcon)
	{
		Dimension size = new Dimension(28, 28);
		
		// The action is set first, so an explicit tooltip or icon overrides any value the action
		// supplies.
		if (action != null)
			setAction(action);
		if (tooltip != null)
			setToolTipText(tooltip);
		if (icon != null)
			setIcon(icon);
		if (selectedIcon != null)
			setSelectedIcon(selectedIcon);
		
		setHorizontalAlignment(SwingConstants.CENTER);
		setPreferredSize(size);
		setMaximumSize(size);
		setMinimumSize(size);
		setFont(getFont().deriveFont(UiScale.getInstance().getFontSize()));
		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setRolloverEnabled(false);
	}
}
