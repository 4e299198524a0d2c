/*
 * Paints one theme image at the origin and ignores the requested width and height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class BackdropPainter implements Painter {
	@Override
	public void paint(Graphics2D g, Object obj, int w, int h) {
		g.drawImage(ThemeDefaults.fontSize10Plain.getImage(), 0, 0, null);
	}
}
