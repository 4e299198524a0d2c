/*
 * Draws ThemeDefaults.fontSize10Bold's image at the origin, ignoring the passed object, width and
 * height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainterG implements Painter {
	
		@Override
		public void paint(Graphics2D g, Object object, int width, int height) {
		        g.drawImage(ThemeDefaults.fontSize10Bold.getImage(), 0, 0, null);
		}
	
	}
