package unnamed;

import java.awt.Graphics2D;

/**
 * Fills the whole area in one color.
 */
public class ColorPainter extends FillPainter {

	public ColorPainter(java.awt.Color color) {
		super(color);
	}

	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		// The painted object is not used; the whole width by height area is filled.
		g.setColor(color);
		g.fillRect(0, 0, width, height);
	}
}
