/*
 * Fills a dark gray rounded rectangle inset by one pixel. It then strokes a 1.5-pixel gray
 * square-cornered outline over the same bounds, so the outline is drawn on top of the fill.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class BorderPainter2 implements Painter {
                       
  @Override
  public void paint(final Graphics2D Gc, final Object object, final int width, final int height) {
    Gc.setColor(Color.DARK_GRAY);
    Gc.fillRoundRect(1, 1, width-3, height-3, 5, 5);
			      
    Gc.setColor(new Color(120,120,120));
    Gc.setStroke(new BasicStroke(1.5f));
    Gc.drawRect(1, 1, width-3, height-3);
  }
}
