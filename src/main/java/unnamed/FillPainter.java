package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Fills the area in one color, with rounded corners.
 */
public class FillPainter implements Painter<Object> {

	final Color color;

	public FillPainter(Color color) {
		this.color = color;
	}

	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		g.setColor(color);
		// Insets one pixel on each side; corner arcs are 5 pixels across.
		g.fillRoundRect(1, 1, width - 2, height - 2, 5, 5);
	}
}
