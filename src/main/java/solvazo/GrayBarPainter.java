package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a thin dark gray rounded bar across the vertical middle.
 */
class GrayBarPainter implements Painter {

	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(new Color(60, 60, 60));
		g.fillRoundRect(3, height / 2 - 1, width - 6, 3, 3, 3);
	}
}
