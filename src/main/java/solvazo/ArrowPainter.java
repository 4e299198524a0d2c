/*
 * Fills a right triangle with 7-pixel legs in the bottom-left corner, using SolvaZoMain.blueColor;
 * the width argument is ignored.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ArrowPainter implements Painter {
                 
  @Override
  public void paint(final Graphics2D Gc, final Object object, final int width, final int height) {
		Gc.setColor(SolvaZoMain.blueColor);
 		final int[] x = { 1 , 8, 1 };
		final int[] y = { height-1, height-1, height-8 };
		Gc.fillPolygon(x, y, 3);
  }
}
