package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Painter that fills the area with a solid blue.
 */
class BluePainter implements Painter {
	
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(new Color(70, 130, 175));
		g.fillRect(1, 1, width - 2, height - 2);
	}
}
