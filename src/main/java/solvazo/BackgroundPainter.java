/*
 * Paints a combo box background as a dark grey rounded rectangle with a lighter outline.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Combo box background.
 */
class BackgroundPainter implements Painter {
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(new Color(50, 50, 50));
		g.fillRoundRect(0, 0, width - 1, height - 1, 6, 6);
		g.setColor(new Color(90, 90, 90));
		// Drawn after the fill, the outline stays on top; minus one keeps its right and bottom
		// edges inside the area.
		g.drawRoundRect(0, 0, width - 1, height - 1, 6, 6);
	}
}
