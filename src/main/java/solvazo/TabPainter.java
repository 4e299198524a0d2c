/*
 * Paints a tab: a dark gray rounded fill, then a lighter outline.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Tab: a face with rounded upper corners.
 */
class TabPainter implements Painter {
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(new Color(60, 60, 60));
		// Extending 6 below the height moves the lower rounded corners outside the area, so only
		// the top ones show rounded.
		g.fillRoundRect(0, 0, width, height + 6, 8, 8);
		g.setColor(new Color(90, 90, 90));
		g.drawRoundRect(0, 0, width - 1, height + 6, 8, 8);
	}
}
