/*
 * Fills a right-pointing triangle in SolvaZoMain.blueColor, e.g. width 10 and height 9 give the
 * corners (0,0), (0,8) and (9,4).
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class TrianglePainter implements Painter {

	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		g.setColor(SolvaZoMain.blueColor);
		int[] xPixels = new int[]{0, 0, width - 1};
		int[] yPixels = new int[]{0, height - 1, height / 2};
		g.fillPolygon(xPixels, yPixels, 3);
	}
}
