/*
 * Paints a dark gray filled box inset by one pixel, then outlines the same rectangle with a
 * 2-pixel lighter gray stroke, so the outline overlaps the fill's edges.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Dark frame painter.
 */
class DarkFramePainter implements Painter {
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(Color.DARK_GRAY);
		g.fillRect(1, 1, width - 3, height - 3);
		g.setStroke(new BasicStroke(2));
		g.setColor(new Color(120, 120, 120));
		g.drawRect(1, 1, width - 3, height - 3);
	}
}
