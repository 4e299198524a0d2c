/*
 * Swing painter that draws a fixed theme image at the top-left corner, ignoring the given size.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImageBackgroundPainter implements Painter {

	@Override
	public void paint(Graphics2D g, Object object, int width, int wishhight) {
		g.drawImage(ThemeDefaults.fontSize10Small.getImage(), 0, 0, null);
	}

}
