/*
 * Paints a grey 1.5-pixel rectangle inset one pixel. The width-3 and height-3 keep the stroke
 * inside the painted area.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Utility class to draw borders
 */
class BorderPainter implements Painter {

    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setStroke(new BasicStroke(1.5f));
        g.setColor(new Color(120,120,120));
        g.drawRect(1, 1, width-3, height-3);
    }
}
