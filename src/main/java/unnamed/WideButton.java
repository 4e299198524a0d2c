/*
 * A fixed 140x42 button with an optional action, tooltip and disabled icon. It paints no border
 * and sets its font to the UI scale's font size.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

/**
 * Borderless 140x42 button.
 */
public class WideButton extends JButton
{
	public static final int WIDTH = 140;
	public static final int HEIGHT = 42;
	
	public WideButton()
	{
		this(null, null);
	}
	
	public WideButton(Action action, String tooltip, Icon disabledIcon)
	{
		// The disabled icon is set after the shared setup of the two-argument constructor; a null
		// icon passes straight to setDisabledIcon.
		this(action, tooltip);
		setDisabledIcon(disabledIcon);
	}
	
	public WideButton(Action action, String tooltip)
	{
		Dimension size = new Dimension(WIDTH, HEIGHT);
		
		if (action != null) {
			setAction(action);
		}
		
		if (tooltip != null) {
			setToolTipText(tooltip);
		}
		
		setBorderPainted(false);
		setHorizontalAlignment(SwingConstants.CENTER);
		setPreferredSize(size);
		setMaximumSize(size);
		setMinimumSize(size);
		
		final float size2 = UiScale.getInstance().getFontSize();
		
		// deriveFont with a float changes only the point size, so the family and style of the
		// look-and-feel font are kept.
		setFont(getFont().deriveFont(size2));
	}
}
