/*
 * Swing painter that draws a one-pixel dark line across the full width, just above the middle; a
 * height of 20 puts it at row 9.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class LineBackgroundPainter implements Painter {

	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		g.setColor(new Color(20, 20, 20));
		g.fillRect(0, height / 2 - 1, width, 1);
	}

}
