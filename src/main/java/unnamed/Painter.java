package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints the area in a background colour and, over it, a rounded area in the foreground colour.
 */
@SuppressWarnings("rawtypes")
public class Painter implements javax.swing.Painter {

	protected Color foreground = Color.GRAY;
	protected Color background = Color.DARK_GRAY;

	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		g.setColor(background);
		// The background fills the whole area, and the rounded area leaves a one-pixel margin of
		// it, with corner arcs of 5 pixels.
		g.fillRect(0, 0, width, height);
		g.setColor(foreground);
		g.fillRoundRect(1, 1, width - 2, height - 2, 5, 5);
	}
}
