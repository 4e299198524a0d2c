/*
 * Draws ThemeDefaults.fontSize10Alt2's image at the origin at its own size, with no observer,
 * ignoring object, width and height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainterJ implements Painter {
	/*
	 * (non-Javadoc)
	 * @see javax.swing.Painter#paint(java.awt.Graphics2D, java.lang.Object, int, int)
	 */
	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		 g.drawImage(ThemeDefaults.fontSize10Alt2.getImage(), 0, 0, null);
	}
}
